/*
 * Takes one object argument, an array, and passes every element in array order to the applier's b;
 * an empty array makes no calls.
 */
package runtime.ops

import androidx.datastore.preferences.protobuf.k_2
import p3.Applier
import p3.e1_2

internal class RemoveNodesOperation : ComposeOperation(0, 1) {
    override fun execute(
        args: k_2,
        applier: Applier<*>,
        slots: e1_2,
        rememberManager: x3.k_2,
        delays: DelayConstants
    ) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as Applier<Any?>
        val nodes = args.c(0) as Array<Any?>
        for (i in nodes.indices) {
            nodeApplier.b(nodes[i])
        }
    }

    companion object {

        val REMOVE_NODES = RemoveNodesOperation()
    }
}
