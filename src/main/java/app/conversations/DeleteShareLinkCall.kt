/*
 * Holds one share id and deletes that share link through the given ChatClient.
 */
package app.conversations

import pellevo.ChatClient
import pellevo.DeleteShareLinkRequest

class DeleteShareLinkCall(private val shareId: String) { suspend fun call(chatClient: ChatClient) { chatClient.DeleteShareLink().execute(DeleteShareLinkRequest(shareId)) } }
