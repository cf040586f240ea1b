/*
 * Resolves the start anchor to an index, calls AppUtils.skipUntilPosition, then walks back from
 * v_3 through D to the nearest index where x holds. It sums entries from there up to slots.t, and
 * again while stepping slots.t forward to the start index, and writes the total to the a field of
 * the f_2 argument.
 */
package runtime.ops

import androidx.datastore.preferences.protobuf.k_2
import app.scheduler.AppUtils
import p3.Applier
import p3.a_2
import p3.e1_2
import p3.u
import x3.f_2

internal class CountNodesOperation : ComposeOperation(0, 2) {
    override fun execute(
        args: k_2,
        applier: Applier<*>,
        slots: e1_2,
        rememberManager: x3.k_2,
        delays: DelayConstants
    ) {
        val countTo = args.c(0) as f_2
        val startAnchor = args.c(1) as a_2
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as Applier<Any?>
        val startInsertingAt = slots.c(startAnchor)
        // Calls u.c with "Check failed" unless slots.t lies strictly before the start index.
        if (!(slots.t < startInsertingAt)) u.c("Check failed")
        AppUtils.skipUntilPosition(slots, nodeApplier, startInsertingAt)
        val currentInsertingAt = slots.t
        var countFrom = slots.v_3
        // If no index satisfies x, countFrom ends below zero, for example -1, and counting starts
        // at index 0.
        while (countFrom >= 0 && !slots.x(countFrom)) {
            countFrom = slots.D(countFrom, slots.b)
        }

        // Count the nodes between the found group and the current group
        var count = 0
        var current = countFrom + 1
        while (current < currentInsertingAt) {
            if (slots.u(currentInsertingAt, current)) {
                if (slots.x(current)) {
                    count = 0
                }
                current++
            } else {
                // Example: for a group with r(current) = 3 the word read is b[16]. A value of
                // 0x4000002 adds 2, because only the low 26 bits are counted.
                count += if (slots.x(current)) 1 else slots.b[slots.r(current) * 5 + 1] and 0x3ffffff
                current += slots.t(current)
            }
        }
        // Move forward to the start anchor, counting the skipped nodes
        while (slots.t < startInsertingAt) {
            if (slots.u(startInsertingAt, slots.t)) {
                val currentGroup = slots.t
                if (currentGroup < slots.u_2 &&
                    (slots.b[slots.r(currentGroup) * 5 + 1] and 0x40000000) != 0
                ) {
                    nodeApplier.b(slots.C(slots.t))
                    count = 0
                }
                slots.O()
            } else {
                count += slots.K()
            }
        }
        if (!(slots.t == startInsertingAt)) u.c("Check failed")
        countTo.a = count
    }

    companion object {

        val COUNT_NODES = CountNodesOperation()
    }
}
