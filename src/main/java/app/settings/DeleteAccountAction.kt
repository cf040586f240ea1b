package app.settings

import kotlinx.coroutines.launch
import app.result.Result

class DeleteAccountAction(private val owner: SettingsComponent) {
    fun push() {
        val scope = owner.scope

        scope.launch {
            // The session is cleared only after the server confirms deletion; on failure the user
            // stays signed in.
            val result = owner.networkApi.deleteAccount()
            when (result) {
                is Result.Failure -> owner.eventChannel.send(RequestFailedEvent)
                is Result.Success -> {
                    owner.accountSession.saveSession(null)
                    owner.eventChannel.send(AccountDeletedEvent)
                }
            }
        }
    }
}
