/*
 * Sends a prompt into an image-edit conversation and returns the flow of responses. When a context
 * is given, the prompt goes straight to that context's continueConversation. Otherwise a
 * conversation is first created over the chat client's RPC, and a new context is built from the
 * returned id and used to send the prompt. Both network steps run on ioContext. A failed create
 * comes back as a one-item flow.
 */
package app.grok.chat

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.imageedit.ImageEditConversationContext
import app.imageedit.ImageEditResponse
import app.result.Failure
import app.result.Result
import app.result.Success
import grok.model.GrokConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import pellevo.CreateConversationRequest
import rpc.executeRpc
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Repository for managing conversations
 */
class ConversationRepository(
    internal val coroutineScope: CoroutineScope,
    internal val grpcService: ClientRegistry,
    internal val analytics: Analytics,
    internal val authInitialisationUseCase: AnonCredentialsGenerator,
    private val ioContext: CoroutineContext
) {

    suspend fun startConversation(
        prompt: String,
        imageEditUri: String,
        context: ImageEditConversationContext?
    ): Flow<Result<ImageEditResponse>> {
        // With a context in hand, no conversation is created. The repository passes itself so the
        // context can use it while continuing.
        return context?.let {
            withContext(ioContext) {
                it.continueConversation(
                    prompt = prompt,
                    repository = this@ConversationRepository,
                    imageEditUri = imageEditUri
                )
            }
        } ?: run {
            val newConversation = withContext(ioContext) {
                // executeRpc wraps the create call, given the credentials generator, analytics and
                // the create_conversation name. The Success or Failure it yields picks the branch
                // below.
                grpcService.chatClient().executeRpc(authInitialisationUseCase, analytics, CREATE_CONVERSATION) { client ->
                    client.CreateConversation().execute(CreateConversationRequest("", true))
                }
            }

            when (newConversation) {
                is Success -> {
                    // A newly created conversation has no earlier response yet, so lastResponseId
                    // starts as null and only the server-issued conversation id is carried over.
                    val conversationContext = ImageEditConversationContext(
                        conversationId = GrokConversationId(newConversation.value.conversation_id),
                        lastResponseId = null,
                    )
                    // The prompt goes through the same continueConversation path as the
                    // existing-context branch, so both cases produce the same kind of flow.
                    return withContext(ioContext) {
                        conversationContext.continueConversation(
                            prompt = prompt,
                            repository = this@ConversationRepository,
                            imageEditUri = imageEditUri
                        )
                    }
                }

                is Failure -> {
                    // A failed create is the only item of the returned flow and the prompt is never sent.
                    flowOf(newConversation)
                }
            }
        }
    }
}

/**
 * The action name executeRpc receives for the create call.
 */
private const val CREATE_CONVERSATION = "create_conversation"
