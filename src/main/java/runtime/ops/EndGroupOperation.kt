/*
 * Takes no arguments. It passes position 0 to AppUtils.skipUntilPosition and only afterwards calls
 * j on the slots; END_GROUP holds a shared instance.
 */
package runtime.ops

import androidx.datastore.preferences.protobuf.k_2
import app.scheduler.AppUtils
import p3.Applier
import p3.e1_2

internal class EndGroupOperation : ComposeOperation() {
    override fun execute(
        args: k_2,
        applier: Applier<*>,
        slots: e1_2,
        rememberManager: x3.k_2,
        delays: DelayConstants
    ) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as Applier<Any?>
        AppUtils.skipUntilPosition(slots, nodeApplier, 0)
        slots.j()
    }

    companion object {
        val END_GROUP = EndGroupOperation()
    }
}
