/*
 * Acts as a one-argument callback whose opcode picks one of two actions on the captured owner and
 * target. Opcode 0 turns a width read from the owner into a pair of start and end offsets. It
 * passes them to Z3.w0_2.l while the scope's x flag is raised. Any other opcode walks the target's
 * slot table and handles each entry whose recorded value in c differs from limit. That walk runs
 * only when the holder's e equals limit and its f is the target.
 */
package app.chat.screen

class ActionFunction(@JvmField val limit: Int, @JvmField val opcode: Int, @JvmField val owner: Any?, @JvmField val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (opcode) {
        0 -> {
            val scope = p1 as Z3.w0_2
            val node = owner as C2.S0_2
            // The width is clamped into 0..limit. With limit 100, a negative reading becomes 0 and
            // a reading of 130 becomes 100.
            val width = node.K0.a.f().coerceAtLeast(0).coerceAtMost(limit)
            // With limit 100 and width 30, L0 gives an offset of -70, and otherwise -30. Either
            // way the offset stays between -limit and 0.
            val offset = if (node.L0) width - limit else -width
            // M0 decides which end receives the offset; the other end is 0.
            val (startOffset, endOffset) = if (node.M0) 0 to offset else offset to 0
            // x is raised only for the duration of the call and lowered right after it.
            scope.x = true
            Z3.w0_2.l(scope, target as Z3.x0_2, startOffset, endOffset)
            scope.x = false
            Unit
        }
        else -> {
            val composition = p1 as p3.v_2
            val holder = owner as p3.H0_2
            if (holder.e == limit) {
                val parent = holder.f
                val tracked = target as x2.I_2
                if (tracked == parent && composition is p3.z_2) {
                    val metadata = tracked.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        // Scan the table eight slots per word; a control byte below 0x80 marks a used slot.
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                                // Every group before the last scans 8 slots. At the last group,
                                // group - lastGroup is 0, its inverse is -1 and the shift gives 1,
                                // so only 7 slots are scanned. With lastGroup 2, groups 0 and 1
                                // scan 8 slots and group 2 scans 7.
                                val count = 8 - (group - lastGroup).inv().ushr(31)
                                var slot = 0
                                while (slot < count) {
                                    if ((slots and 0xffL) < 128L) {
                                        // Slot 3 of group 1 maps to index 11 in the parallel
                                        // arrays b and c.
                                        val index = (group shl 3) + slot
                                        val element = tracked.b[index]
                                        val stale = tracked.c[index] != limit
                                        if (stale) {
                                            X8.e_2.R(composition.C0, element, holder)
                                            if (element is p3.I_2) {
                                                if (!composition.C0.c(element)) X8.e_2.S(composition.F0, element)
                                                holder.g?.k(element)
                                            }
                                        }
                                        // g is called only after the element at this index has
                                        // been read and handled.
                                        if (stale) tracked.g(index)
                                    }
                                    slots = slots shr 8
                                    slot++
                                }
                                // A count other than 8 occurs only at the last group, so the scan
                                // ends there.
                                if (count != 8) break
                            }
                            if (group == lastGroup) break
                            group++
                        }
                    }
                }
            }
            Unit
        }
    }
}
