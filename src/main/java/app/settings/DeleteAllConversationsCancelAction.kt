/*
 * Sends DeleteAllConversationsCancelEvent on the owner's event channel inside a coroutine, because
 * send may suspend.
 */
package app.settings

import kotlinx.coroutines.launch

class DeleteAllConversationsCancelAction(private val owner: SettingsComponent) {
    fun push() {
        val scope = owner.scope
        scope.launch {
            owner.eventChannel.send(DeleteAllConversationsCancelEvent)
        }
    }
}
