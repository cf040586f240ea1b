/*
 * Deletes one shared link by running a DeleteShareLinkCall for the stored id through the
 * repository's chat client under the name "delete_share_link".
 */
package app.conversations

import app.result.Result
import rpc.executeRpc

class DeleteShareLinkAction(
  private val repository: SharedLinksRepo,
  private val shareLinkId: String,
) {

    suspend fun run(): Result<*> {
        return repository.api.chatClient()
            .executeRpc(repository.authInitialisation, repository.analytics, "delete_share_link") { DeleteShareLinkCall(shareLinkId).call(it) }
    }
}
