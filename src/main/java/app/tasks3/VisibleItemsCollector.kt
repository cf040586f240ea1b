package app.tasks3

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import app.sorting.ItemComparator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector whose [kind] selects what it does with each value: call the callback held in [state],
 * or compute offsets for the visible "prompt" items and store them in [state].
 */
class VisibleItemsCollector(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                (state.value as Function0<*>).invoke()
            }

            1 -> {
                val intValue = (value as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                (state.value as Function1<Int, *>).invoke(intValue)
            }

            else -> {
                // Only items whose content type is "prompt" get an offset; every other visible item is used
                // only as a bound below.
                val visibleItems = (value as Pair<*, *>).second as List<*>
                val list = ArrayList<LazyGridItemInfo>()
                for (item in visibleItems) {
                    if ((item as LazyGridItemInfo).contentType == "prompt") {
                        list.add(item)
                    }
                }
                val promptRows = list
                state.value = when {
                    // No prompt rows gives an empty map, so no item is offset.
                    promptRows.isEmpty() -> emptyMap<Any?, IntOffset>()
                    promptRows.size == 1 -> {
                        val only = promptRows.single()
                        val w = only.offset.y
                        // A single row above the top (negative y) is moved down by -y, e.g. y = -20 gives 20;
                        // otherwise its offset is zero.
                        val size = if (w < 0) IntOffset(0, -w) else IntOffset.Zero
                        mapOf(Pair(only.key, size))
                    }

                    else -> {
                        // Walks from the last sorted row back to the first, since each row's limit
                        // depends on the row after it.
                        val sorted = promptRows.sortedWith(ItemComparator(11))
                        val widths = IntArray(sorted.size)
                        var i = sorted.size - 1
                        while (i >= 0) {
                            val i1 = i - 1
                            var item: LazyGridItemInfo = sorted[i]
                            val i2 = item.offset.y
                            val i3 = item.size.height
                            val max: Int
                            if (i == sorted.size - 1) {
                                // The last row takes its own y, never below zero.
                                max = maxOf(0, i2)
                            } else {
                                val next = sorted[i + 1]
                                val nextKey = next.key
                                val list2 = ArrayList<LazyGridItemInfo>()
                                for (element in visibleItems) {
                                    val other = element as LazyGridItemInfo
                                    if (other.key != item.key && other.key != nextKey) {
                                        list2.add(other)
                                    }
                                }
                                val list3 = ArrayList<LazyGridItemInfo>()
                                for (other in list2) {
                                    // Only items other than this row and the next one, lying
                                    // before the next row by index, can bound this row.
                                    if (other.index < next.index) {
                                        list3.add(other)
                                    }
                                }
                                // Item above the next prompt that reaches furthest down.
                                val iterator = list3.iterator()
                                var found: LazyGridItemInfo? = if (!iterator.hasNext()) null else iterator.next()
                                if (found != null && iterator.hasNext()) {
                                    var i4 = found.offset.y + found.size.height
                                    do {
                                        val other = iterator.next()
                                        val i5 = other.offset.y + other.size.height
                                        if (i4 < i5) {
                                            i4 = i5
                                            found = other
                                        }
                                    } while (iterator.hasNext())
                                }
                                if (found != null) {
                                    item = found
                                }
                                // Limit is the lowest end (y + height) of those items, or of this row
                                // if none, minus this row's height; e.g. end 150 and height 40 give 110,
                                // and the row takes min(max(0, y), 110).
                                val i4 = item.offset.y + item.size.height - i3
                                max = minOf(maxOf(0, i2), i4)
                            }
                            widths[i] = max
                            if (i1 < 0) break
                            i = i1
                        }
                        val map = LinkedHashMap<Any?, IntOffset>()
                        for (i1 in 0 until sorted.size) {
                            val item = sorted[i1]
                            val key = item.key
                            val i2 = item.offset.y
                            // The row moves by widths[i] - y, down the grid's main axis.
                            map[key] = IntOffset(0, widths[i1] - i2)
                        }
                        map
                    }
                }
            }
        }
    }
}
