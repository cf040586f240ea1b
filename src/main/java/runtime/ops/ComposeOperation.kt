/*
 * Subclasses implement execute. In every subclass here, groupCount equals the number of int
 * arguments read with b and nodeCount the number of object arguments read with c.
 */
package runtime.ops

import androidx.datastore.preferences.protobuf.k_2
import p3.Applier
import p3.a_2
import p3.e1_2

/**
 * An operation applied to the slot table through an [Applier].
 */
internal abstract class ComposeOperation(
    val groupCount: Int = 0,
    val nodeCount: Int = 0
) {
    abstract fun execute(
        args: k_2,
        applier: Applier<*>,
        slots: e1_2,
        rememberManager: x3.k_2,
        delays: DelayConstants
    )

    /**
     * Returns null unless a subclass reports the anchor it reads.
     */
    open fun findAnchor(args: k_2): a_2? = null

    final override fun toString(): String {
        return this::class.simpleName ?: ""
    }
}
