package app.tasks3

import androidx.compose.runtime.MutableState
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
                // Only items whose j is "prompt" get an offset; every other visible item is used
                // only as a bound below.
                val visibleItems = (value as Pair<*, *>).second as List<*>
                val list = ArrayList<N2.z_2>()
                for (item in visibleItems) {
                    if ((item as N2.z_2).j == "prompt") {
                        list.add(item)
                    }
                }
                val promptRows = list
                state.value = when {
                    // No prompt rows gives an empty map, so no item is offset.
                    promptRows.isEmpty() -> emptyMap<Any?, z4.o_2>()
                    promptRows.size == 1 -> {
                        val only = promptRows.single()
                        val w = only.u.toInt()
                        // A single row with negative u gets offset -u, e.g. u = -20 gives 20;
                        // otherwise its offset is zero.
                        val l: Long = if (w < 0) {
                            (0L shl 32) or ((-w).toLong() and 0xffffffffL)
                        } else {
                            // zero offset
                            0L
                        }
                        val size = z4.o_2(l)
                        mapOf(Pair(only.b, size))
                    }

                    else -> {
                        // Walks from the last sorted row back to the first, since each row's limit
                        // depends on the row after it.
                        val sorted = promptRows.sortedWith(ItemComparator(11))
                        val widths = IntArray(sorted.size)
                        var i = sorted.size - 1
                        while (i >= 0) {
                            val i1 = i - 1
                            var item: N2.z_2 = sorted[i]
                            val i2 = item.u.toInt()
                            val i3 = item.t.toInt()
                            val max: Int
                            if (i == sorted.size - 1) {
                                // The last row may move up to its own u, never below zero.
                                max = maxOf(0, i2)
                            } else {
                                val next = sorted[i + 1]
                                val nextKey = next.b
                                val list2 = ArrayList<N2.z_2>()
                                for (element in visibleItems) {
                                    val other = element as N2.z_2
                                    if (other.b != item.b && other.b != nextKey) {
                                        list2.add(other)
                                    }
                                }
                                val list3 = ArrayList<N2.z_2>()
                                for (other in list2) {
                                    // Only items other than this row and the next one, lying
                                    // before the next row by a, can bound this row.
                                    if (other.a < next.a) {
                                        list3.add(other)
                                    }
                                }
                                // Item above the next prompt that reaches furthest down.
                                val iterator = list3.iterator()
                                var found: N2.z_2? = if (!iterator.hasNext()) null else iterator.next()
                                if (found != null && iterator.hasNext()) {
                                    var i4 = found.u.toInt() + found.t.toInt()
                                    do {
                                        val other = iterator.next()
                                        val i5 = other.u.toInt() + other.t.toInt()
                                        if (i4 < i5) {
                                            i4 = i5
                                            found = other
                                        }
                                    } while (iterator.hasNext())
                                }
                                if (found != null) {
                                    item = found
                                }
                                // Limit is the lowest end (u + t) of those items, or of this row
                                // if none, minus this row's t; e.g. end 150 and t 40 give 110, and
                                // the row takes min(max(0, u), 110).
                                val i4 = item.u.toInt() + item.t.toInt() - i3
                                max = minOf(maxOf(0, i2), i4)
                            }
                            widths[i] = max
                            if (i1 < 0) break
                            i = i1
                        }
                        val map = LinkedHashMap<Any?, z4.o_2>()
                        for (i1 in 0 until sorted.size) {
                            val item = sorted[i1]
                            val key = item.b
                            val i2 = item.u.toInt()
                            // Stores widths[i] - u in the low 32 bits with zero high bits; a
                            // negative difference keeps only its two's-complement low bits.
                            val l = (0L shl 32) or ((widths[i1] - i2).toLong() and 0xffffffffL)
                            map[key] = z4.o_2(l)
                        }
                        map
                    }
                }
            }
        }
    }
}
