/*
 * Deletes the account on the server from the owner's scope, then sends RequestFailedEvent on
 * failure, or clears the session and sends AccountDeletedEvent on success.
 */
package app.settings

import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Success

class DeleteAccountAction(private val owner: SettingsComponent) {
    fun push() {
        val scope = owner.scope

        scope.launch {
            val result = owner.networkApi.deleteAccount()
            when (result) {
                is Failure -> owner.eventChannel.send(RequestFailedEvent)
                is Success<*> -> {
                    owner.accountSession.syncSession(null)
                    owner.eventChannel.send(AccountDeletedEvent)
                }
            }
        }
    }
}
