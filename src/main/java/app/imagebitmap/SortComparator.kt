/*
 * A single Comparator whose rule is chosen by kind, with data holding what that rule needs: a
 * viewport snapshot, a class order list, a LongMapper, a comparator, another SortComparator, a key
 * comparator or a target Rational. Kinds 3 and 4 run a first comparison and break ties by track
 * format order or by rank index.
 */
package app.imagebitmap

import android.util.Rational
import app.flow.SampledTile
import app.formats.TrackFormat
import app.compose.util.UiHelpers
import app.items.Item
import app.mapping.LongMapper
import app.tracks.Ranked
import app.transform.ViewportState
import app.transform.ViewportSnapshot

class SortComparator(
    val kind: Int,
    val data: Any?
) : Comparator<Any?> {

    /**
     * These constructors fix the kind: 3 for a comparator with a format tie-break, and 1 for a
     * class order list.
     */
    constructor(comparator: Comparator<*>) : this(3, comparator)
    constructor(order: List<*>) : this(1, order)

    override fun compare(p1: Any?, p2: Any?): Int {
        return when (kind) {
            0 -> {
                // A tile whose bounds test true against the visible bounds sorts first, because
                // p2's test is passed as the first argument and false orders before true.
                val b = (p2 as SampledTile).bounds
                val holder = data as ViewportSnapshot
                compareValues(
                    UiHelpers.isPointInRect(b, (holder as ViewportState).visibleBounds),
                    UiHelpers.isPointInRect((p1 as SampledTile).bounds, (holder as ViewportState).visibleBounds)
                )
            }

            1 -> {
                val order = data as List<*>
                val item = p1 as Item?
                val otherItem = p2 as Item?
                if (item == null && otherItem == null) return 0
                // A null item sorts before any non-null item, and two items of the same class tie.
                if (item == null) return -1
                if (otherItem == null) return 1

                val item1Class = item.javaClass
                val item2Class = otherItem.javaClass
                if (item1Class == item2Class) return 0

                // The class listed first in the order sorts first.
                val relevantClass = order.firstOrNull { it == item1Class || it == item2Class }
                // For example, with order [B, A], p1 of class A and p2 of class B, B is found
                // first, so the result is 1 and p2 sorts first. If neither class is listed,
                // relevantClass is null and the result is also 1.
                if (relevantClass == item1Class) -1 else 1
            }

            2 -> {
                val mapper = data as LongMapper
                val s = (p1 as Number).toLong()
                val i = (p2 as Number).toLong()
                // The longs are compared by their mapped values, not by their own values.
                compareValues(mapper.map(s), mapper.map(i))
            }

            3 -> {
                val comparator = data as Comparator<Any?>
                var result = comparator.compare(p1, p2)
                if (result == 0) {
                    val c = (p1 as Ranked).format
                    val c2 = (p2 as Ranked).format
                    result = TrackFormat.ORDER.compare(c, c2)
                }
                result
            }

            4 -> {
                val fallback = data as SortComparator
                val result = fallback.compare(p1, p2)
                if (result == 0) {
                    val g = (p1 as Ranked).index
                    val g2 = (p2 as Ranked).index
                    compareValues(g, g2)
                } else result
            }

            5 -> {
                val entryA = p1 as Map.Entry<*, *>
                val entryB = p2 as Map.Entry<*, *>
                (data as ja.v_2<Any?>).compare(entryA.key, entryB.key)
            }

            else -> {
                // Ranks ratios by closeness to the target ratio, closest first.
                val a = p1 as Rational
                val b = p2 as Rational
                val target = data as Rational
                val r1 = a.toFloat()
                val r2 = target.toFloat()
                // Closeness is the smaller value over the larger, so 1 means an exact match. With
                // target 1.5, 4/3 scores about 0.889 and 16/9 about 0.844, so 4/3 sorts first.
                val r1Ratio = if (r1 > r2) r2 / r1 else r1 / r2
                val r3 = b.toFloat()
                val r4 = target.toFloat()
                val r3Ratio = if (r3 > r4) r4 / r3 else r3 / r4
                java.lang.Float.compare(r3Ratio, r1Ratio)
            }
        }
    }
}
