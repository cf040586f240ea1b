/*
 * Inserts each node of the list argument through the applier at consecutive indices, starting from
 * the a field of the f_2 argument.
 */
package runtime.ops

import androidx.datastore.preferences.protobuf.k_2
import p3.Applier
import p3.e1_2
import x3.f_2

internal class InsertListOperation : ComposeOperation(0, 2) {
    override fun execute(
        args: k_2,
        applier: Applier<*>,
        slots: e1_2,
        rememberManager: x3.k_2,
        delays: DelayConstants
    ) {
        val toIndex = (args.c(0) as f_2).a
        val nodes = args.c(1) as List<Any?>
        for (i in nodes.indices) {
            val node = nodes[i]
            @Suppress("UNCHECKED_CAST")
            val nodeApplier = applier as Applier<Any?>
            // With toIndex 4 and three nodes, the calls go to 4, 5 and 6, and each node reaches a
            // before k.
            val index = toIndex + i
            nodeApplier.a(index, node)
            nodeApplier.k(index, node)
        }
    }

    companion object {

        val INSERT_LIST = InsertListOperation()
    }
}
