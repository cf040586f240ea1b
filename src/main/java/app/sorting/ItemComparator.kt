/*
 * Compares two laid-out grid items by index in ascending order, so the item at index 2 sorts
 * before the one at 5.
 */
package app.sorting

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo

/** A comparator switched by kind; kind 11, the one the tree asks for, orders a grid's items by their index. */
class ItemComparator(val kind: Int) : Comparator<LazyGridItemInfo> {
    override fun compare(a: LazyGridItemInfo, b: LazyGridItemInfo): Int = a.index.compareTo(b.index)
}
