/*
 * Undoes one system bar push: SystemBarsLambda kind 0 builds this with the registry, owner id,
 * default darkness and Activity, and a() pops that owner's state and restores the one beneath it.
 */
package app.systembars

import D5.j_2
import D5.k_2
import android.app.Activity
import app.compose.util.UiHelpers

class SystemBarsDisposable : j_2 {
    
    val activity: Activity
    val defaultDark: Boolean
    val owner: SystemBarsOwnerRegistry
    val ownerId: OwnerId
    
    public constructor(factory: k_2, owner: SystemBarsOwnerRegistry, ownerId: OwnerId, defaultDark: Boolean, activity: Activity) {
        this.owner = owner
        this.ownerId = ownerId
        this.defaultDark = defaultDark
        this.activity = activity
    }
    
    public override fun a() {
        val owner = this.owner
        owner.requireOwnerId(ownerId)
        val ownerStack = owner.states
        val last = ownerStack.lastOrNull()
        // Only the state on top of the stack is removed, and only if it belongs to this owner
        if ((if (last != null && last.ownerId == ownerId) ownerStack.removeLast() else null) != null) {
            // Only the owner named in debugTag reapplies; e.g. A then B push, B's a() pops B,
            // applies A's state and clears debugTag, so A's later a() pops without applying
            // anything.
            if (UiHelpers.debugTag == ownerId.value) {
                applySystemBarsState(ownerStack.lastOrNull() ?: SystemBarsState(defaultDark), activity)
                if (UiHelpers.debugTag == ownerId.value) {
                    UiHelpers.debugTag = null
                }
            }
        }
    }
}
