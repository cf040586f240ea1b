package app.grok.chat

import app.imageedit.ImageEditConversationContext
import app.imageedit.LoadState
import app.result.Failure
import app.result.Success
import app.worker.AuthInitialisationUseCase
import pellevo.CreateConversationRequest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Repository for managing conversations
 */
class ConversationRepository(
    private val coroutineScope: CoroutineScope,
    private val grpcService: GrokGrpcService,
    private val analytics: GrokAnalytics,
    private val authInitialisationUseCase: AuthInitialisationUseCase,
    private val ioContext: CoroutineContext
) {

    suspend fun startConversation(
        prompt: String,
        model: String,
        context: ImageEditConversationContext?
    ): LoadState {
        // With a context the existing conversation is continued directly, so no new conversation
        // is created and no create_conversation event is recorded.
        return context?.let {
            withContext(ioContext) {
                it.continueConversation(
                    prompt = prompt,
                    repository = this@ConversationRepository,
                    model = model
                )
            }
        } ?: run {
            // Only reached when no context is given; the conversation is created first, and the
            // prompt is sent to it afterwards.
            val newConversation = withContext(ioContext) {
                executeCall(
                    client = grpcService.chatClient(),
                    authInitialisationUseCase = authInitialisationUseCase,
                    analytics = analytics,
                    eventName = CREATE_CONVERSATION,
                    clientRequest = { client ->
                        client.CreateConversation().execute(CreateConversationRequest("", true))
                    }
                )
            }

            when (newConversation) {
                is Success -> {
                    // The context is built only from the id returned by the create call; any
                    // prompt is sent through this fresh context rather than through a
                    // caller-supplied one.
                    val conversationContext = ImageEditConversationContext(
                        conversationId = newConversation.value.conversation_id,
                    )
                    return withContext(ioContext) {
                        conversationContext.continueConversation(
                            prompt = prompt,
                            repository = this@ConversationRepository,
                            model = model
                        )
                    }
                }

                is Failure -> {
                    // A failed create is wrapped as an error state and the prompt is never sent.
                    LoadState.Error(newConversation)
                }
            }
        }
    }
}

/**
 * Event name passed to executeCall for analytics on conversation creation.
 */
private const val CREATE_CONVERSATION = "create_conversation"
