/*
 * Suspend function, run in a coroutine scope, that stops in-flight responses for one conversation.
 * It runs StopInflightResponses through the repository's chat client with executeRpc under the
 * label stop_video_gen_conversation, passing the repository's auth and analytics objects.
 */
package app.caldaza

import kotlinx.coroutines.CoroutineScope
import rpc.executeRpc

class StopCaldaZaConversation(
    private val repository: CaldaZaChatRepository,
    private val conversationId: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        repository.chatClient.value.executeRpc(
            repository.authInitialisationUseCase,
            repository.grokAnalytics,
            "stop_video_gen_conversation",
        ) { StopInflightResponses(conversationId)(it) }
}
