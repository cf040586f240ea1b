/*
 * Four operations share this class and are picked by kind through the companion instances. Every
 * branch reads its groupIndex from b(0), and each branch reads its objects from c in its own
 * order.
 */
package runtime.ops

import androidx.datastore.preferences.protobuf.k_2
import p3.Applier
import p3.H0_2
import p3.T0_2
import p3.a_2
import p3.e1_2

/**
 * Node and slot operations, selected by [kind].
 */
internal class NodeOperation(
    groupCount: Int,
    nodeCount: Int,
    private val kind: Int
) : ComposeOperation(groupCount, nodeCount) {

    override fun execute(
        args: k_2,
        applier: Applier<*>,
        slots: e1_2,
        rememberManager: x3.k_2,
        delays: DelayConstants
    ) {
        when (kind) {
            // Kind 0 invokes the block to produce the node, stores it through U in the anchor's
            // group, then passes it to the applier's k at groupIndex and then to b.
            0 -> {
                val block = args.c(0) as () -> Any?
                val node = block()
                val groupAnchor = args.c(1) as a_2
                val groupIndex = args.b(0)
                @Suppress("UNCHECKED_CAST")
                val nodeApplier = applier as Applier<Any?>
                val group = slots.c(groupAnchor)
                slots.U(group, node)
                nodeApplier.k(groupIndex, node)
                nodeApplier.b(node)
            }

            1 -> {
                val groupAnchor = args.c(0) as a_2
                val groupIndex = args.b(0)
                @Suppress("UNCHECKED_CAST")
                val nodeApplier = applier as Applier<Any?>
                // Kind 1 calls i on the applier before resolving the anchor, then hands a the C
                // value of that group at groupIndex.
                nodeApplier.i()
                val group = slots.c(groupAnchor)
                nodeApplier.a(groupIndex, slots.C(group))
            }

            2 -> {
                val node = args.c(0)
                val groupAnchor = args.c(1) as a_2
                val groupIndex = args.b(0)
                // A T0_2 argument goes to rememberManager.e.b and rememberManager.d.a before J
                // runs. The value J returns goes to rememberManager.e if it is a T0_2, or has e
                // called on it if it is an H0_2.
                if (node is T0_2) {
                    rememberManager.e.b(node)
                    rememberManager.d.a(node)
                }
                val group = slots.c(groupAnchor)
                val value = slots.J(group, node, groupIndex)
                if (value is T0_2) {
                    rememberManager.e(value)
                } else if (value is H0_2) {
                    value.e()
                }
            }

            else /* 3 */ -> {
                val node = args.c(0)
                val groupIndex = args.b(0)
                if (node is T0_2) {
                    rememberManager.e.b(node)
                    rememberManager.d.a(node)
                }
                // Same as kind 2, except that J targets slots.t rather than an anchor's group; any
                // kind outside 0 to 2 also lands here.
                val value = slots.J(slots.t, node, groupIndex)
                if (value is T0_2) {
                    rememberManager.e(value)
                } else if (value is H0_2) {
                    value.e()
                }
            }
        }
    }

    /**
     * Only kinds 0 and 1 report an anchor, taken from the same argument slot that execute reads it
     * from.
     */
    override fun findAnchor(args: k_2): a_2? = when (kind) {
        0 -> args.c(1) as a_2
        1 -> args.c(0) as a_2
        else -> super.findAnchor(args)
    }

    /**
     * Each instance's counts, one int plus two or one objects, match the arguments its branch
     * reads.
     */
    companion object {
        val UPDATE_NODE = NodeOperation(1, 2, 0)
        val INSERT_NODE = NodeOperation(1, 1, 1)
        val INSERT_NODE_CHILD = NodeOperation(1, 2, 2)
        val REMOVE_NODE = NodeOperation(1, 1, 3)
    }
}
