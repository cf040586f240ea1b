/*
 * Deletes all conversations on the server. A failure sends RequestFailedEvent. A success first
 * publishes AllConversationsDeleted to the conversation history events and then sends
 * DeleteAllConversationsCompletedEvent on the settings event channel.
 */
package app.settings

import app.conversations.AllConversationsDeleted
import kotlinx.coroutines.launch
import app.result.Failure
import app.result.Success

class DeleteAllConversationsAction(private val owner: SettingsComponent) {
    fun push() {
        val scope = owner.scope
        scope.launch {
            val result = owner.networkApi.deleteAllConversations()
            when (result) {
                is Failure -> owner.eventChannel.send(RequestFailedEvent)
                is Success -> {
                    owner.conversationHistoryEvents.publish(AllConversationsDeleted)
                    owner.eventChannel.send(DeleteAllConversationsCompletedEvent)
                }
            }
        }
    }
}
