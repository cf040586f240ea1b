/*
 * Signs out by clearing the stored session from the owner's coroutine scope.
 */
package app.settings

import kotlinx.coroutines.launch

/**
 * Clears the stored session; the root follows the session state back to sign-in.
 */
class SignOutAction(private val owner: SettingsComponent) {
    /**
     * Returns at once. The clear runs on the owner's scope, so it doesn't run if that scope is
     * cancelled first.
     */
    fun push() {
        owner.scope.launch {
            owner.accountSession.syncSession(null)
        }
    }
}
