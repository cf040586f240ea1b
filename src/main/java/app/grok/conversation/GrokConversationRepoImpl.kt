/*
 * Wraps the chat service's RPCs for conversations: sending a message, reloading a stored
 * conversation, resuming an answer still being generated, reading a title, sharing and stopping
 * responses. The streaming operations return cold Flows that delegate to call objects, and
 * AddResponseCall and CreateConversationAndRespondCall receive this repository so they can reach
 * its internal dependencies. The one-shot operations switch to ioDispatcher and run through
 * executeRpc with the credentials generator and an analytics event name. Construction launches a
 * ResponseCollector in the injected scope. Results are app.result Success or Failure values rather
 * than thrown exceptions.
 */
package app.grok.conversation

import app.analytics.Analytics
import app.analytics.BooleanFlag
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.client.ClientRegistry
import app.cache.ConversationCache
import app.conversations.ConversationHistoryEvents
import app.core.GrokModelRepository
import grok.tasks.GrokTasksFlag
import logging.Logger
import app.request.AddResponseRequestMetadata
import app.request.ImagineConfig
import app.request.ModelConfigOverride
import app.result.Failure
import app.result.Result
import app.result.Success
import app.auth.AnonCredentialsGenerator
import app.result.onSuccess
import app.result.mapNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.auth.client.GrokGrpcCallCoroutine
import pellevo.ReconnectResponseRequest
import pellevo.ReconnectResponseResponse
import pellevo.ResponseStatus
import pellevo.AddResponseResponse
import pellevo.CardAttachment
import pellevo.Conversation
import pellevo.CreateConversationAndRespondResponseChunk
import rpc.executeRpc
import pellevo.ShareConversationRequest
import pellevo.ShareConversationResponse
import pellevo.StopConversationInflightResponsesRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import app.capture.Attachment
import grok.model.GrokConversationId
import kotlin.coroutines.CoroutineContext

/**
 * The internal properties are the dependencies that helpers given this repository read from it.
 * shareRepo, featureConfig and json stay private to the class.
 */
class GrokConversationRepoImpl(
    internal val scope: CoroutineScope,
    internal val clientRegistry: ClientRegistry,
    internal val modelRepo: GrokModelRepository,
    internal val analytics: Analytics,
    private val shareRepo: ShareLinkRepository,
    private val featureConfig: FeatureConfigRepositoryImpl,
    internal val authInitialisation: AnonCredentialsGenerator,
    internal val historyEvents: ConversationHistoryEvents,
    internal val grokTasksFlag: GrokTasksFlag,
    private val json: Json,
    internal val ioDispatcher: CoroutineContext
) {

    /**
     * Internal so that helpers holding this repository work on one cache instance.
     */
    internal val cache = ConversationCache(15)

    init {
        // Listening runs inside the injected scope, so it is not started when the constructor
        // returns and is skipped if that scope is already cancelled.
        scope.launch {
            // The qualified this passes the repository, because a plain this inside launch would
            // be the coroutine's scope.
            ResponseCollector(this@GrokConversationRepoImpl).collect()
        }
    }

    internal fun getModelName(): String {
        // Falls back to "grok-3" when the selected model has no model id, so callers always get a non-null name.
        val modelName = modelRepo.getSelectedModel().normalModelIdentifier ?: "grok-3"
        Logger.d { "GrokConversationRepoImpl.getModelName: $modelName" }
        return modelName
    }

    /**
     * The suspend gate check decides the model override: with the gate off it is null, otherwise
     * it wraps a default ImagineConfig. Note that AddResponseRequestMetadata takes quick-answer
     * before think-harder, the reverse of this method's parameters.
     */
    suspend fun getImagineConfig(isThinkHarder: Boolean, isQuickAnswer: Boolean): Map<String, Any> {
        val shouldEnable = featureConfig.checkGate(BooleanFlag.ANDROID_CHAT_IMAGINE_ENABLED)
        return AddResponseRequestMetadata(
            if (shouldEnable) ModelConfigOverride(ImagineConfig()) else null,
            isQuickAnswer,
            isThinkHarder
        ).toRequestMap()
    }

    fun addResponse(
        conversationId: String,
        modelName: String?,
        systemPromptName: String?,
        isThinkHarder: Boolean,
        isQuickAnswer: Boolean,
        parentResponseId: String?,
        message: String?,
        fileIds: List<String>,
    ): Flow<Result<AddResponseResponse>> = flow {
        // Inside flow the call object is only built and invoked when the Flow is collected, and
        // each new collection builds a new call.
        emitAll(AddResponseCall(this@GrokConversationRepoImpl, conversationId, modelName, systemPromptName, isThinkHarder,
            isQuickAnswer, parentResponseId, message, fileIds).invoke())
    }

    fun createConversationAndRespond(
        modelName: String?,
        systemPromptName: String?,
        isTemporary: Boolean,
        message: String?,
        fileIds: List<String>,
    ): Flow<Result<CreateConversationAndRespondResponseChunk>> = flow {
        // As with addResponse, nothing is sent until collection, and each collection sends a new
        // request.
        emitAll(CreateConversationAndRespondCall(this@GrokConversationRepoImpl, modelName, systemPromptName, isTemporary,
            message, fileIds).invoke())
    }

    /**
     * The chat's send (ChatViewModel.sendMessage): a new conversation when there is none yet, otherwise a response added
     * after [previousResponseId]; the uploaded attachments go as their file metadata ids. [isReasoning] asks the model to
     * think harder; [enableSearch] isn't sent (AddResponseCall's request has no search switch).
     */
    fun sendMessage(
        conversationId: GrokConversationId?,
        message: String,
        attachments: List<Attachment>,
        previousResponseId: String?,
        modelName: String?,
        enableSearch: Boolean,
        isReasoning: Boolean,
    ): Flow<Result<*>> {
        // Attachments without file metadata are dropped. For example, three attachments with one
        // still lacking metadata send two ids.
        val fileIds = attachments.mapNotNull { it.fileMetadata?.file_metadata_id }
        return if (conversationId == null) {
            // A new conversation is always non-temporary and has no system prompt. isReasoning and
            // previousResponseId have no effect on this path.
            createConversationAndRespond(modelName, null, false, message, fileIds)
        } else {
            // Quick answer is always false here and no system prompt name is sent.
            addResponse(conversationId.id, modelName, null, isReasoning, false, previousResponseId, message, fileIds)
        }
    }

    /**
     * A stored conversation's responses as chunks (ChatViewModel.reloadConversation): the user's as user_response, the
     * model's as its card attachments (as streamed) then model_response; an answer to the last one still in flight is
     * streamed on (reconnect).
     */
    fun loadConversation(conversationId: GrokConversationId): Flow<Result<AddResponseResponse>> = flow {
        // A failed listing is emitted once and the flow then completes.
        when (val result = ListResponsesLoader(this@GrokConversationRepoImpl, conversationId.id).invoke()) {
            is Failure -> emit(result)
            is Success -> {
                // Any sender other than "assistant" is treated as the user. For an assistant
                // response, each card attachment is emitted as its own chunk before the
                // model_response chunk.
                result.value.responses.forEach { response ->
                    if (response.sender == "assistant") response.card_attachments_json.forEach { emit(Success(AddResponseResponse(card_attachment = CardAttachment(it)))) }
                    emit(
                        Success(
                            if (response.sender == "assistant") AddResponseResponse(model_response = response)
                            else AddResponseResponse(user_response = response),
                        ),
                    )
                }
                // Only an answer whose parent is the last listed response is resumed. With an
                // empty list parentId is null, so only in-flight entries with a null parent can
                // match.
                val parentId = result.value.responses.lastOrNull()?.response_id
                val inFlight = result.value.inflight_responses.find { it.parent_response_id == parentId }
                // A missing or non-active entry ends the flow after the stored responses.
                if (inFlight?.status == ResponseStatus.RESPONSE_STATUS_ACTIVE) {
                    Logger.d { "Attempt re-connect responseId: ${inFlight.response_id}" }
                    // Each reconnect chunk is reduced to its response field, so the resumed stream
                    // keeps the same chunk type as the stored ones.
                    emitAll(reconnect(inFlight.response_id).map { chunk -> chunk.mapNotNull { it.response } })
                }
            }
        }
    }

    /** The rest of an answer still in flight, by its response id, as the service streams it again. */
    fun reconnect(responseId: String): Flow<Result<ReconnectResponseResponse>> = flow {
        // The ReconnectResponse call is built by the lambda, and the stream is started in the
        // repository scope and reported as "reconnect_response".
        emitAll(GrokGrpcCallCoroutine(clientRegistry.chatClient(), analytics, "reconnect_response", authInitialisation,
            { ReconnectResponse() }, scope, ReconnectResponseRequest(responseId)))
    }

    /**
     * Keeps only the conversation field of GetConversationAction's result.
     */
    internal suspend fun getConversation(conversationId: String): Result<Conversation> =
        GetConversationAction(this, conversationId).invoke().mapNotNull { it.conversation }

    /**
     * The fetch runs on ioDispatcher. A conversation without a title becomes a Failure carrying
     * IllegalStateException, so a Success here always holds a title.
     */
    suspend fun getConversationTitle(conversationId: String): Result<String> =
        when (val result = withContext(ioDispatcher) { getConversation(conversationId) }) {
            is Failure -> result
            is Success -> result.value.title?.let { Success(it) } ?: Failure(
                IllegalStateException("mapper on ${result.value} did not return a value")
            )
        }

    suspend fun shareConversation(
        conversationId: String,
        title: String
    ): Result<ShareConversationResponse> = withContext(ioDispatcher) {
        // Reuse a share link stored earlier for this conversation
        val shareLinkId = shareRepo.getShareLink(conversationId, title)

        // A stored link returns at once with no RPC, so repeated shares with the same conversation
        // and title give the same id.
        if (shareLinkId != null) {
            return@withContext Success(ShareConversationResponse(shareLinkId))
        }

        // The link is stored only when the RPC succeeds, so a failed share leaves nothing stored
        // and the next call tries the service again.
        clientRegistry.chatClient().executeRpc(
            authInitialisation,
            analytics,
            "share_conversation"
        ) {
            ShareConversation().execute(ShareConversationRequest(conversationId, title))
        }.onSuccess { response ->
            shareRepo.addResult(conversationId, title, response.share_link_id)
        }
    }

    /**
     * Stops answers still being generated for the conversation on ioDispatcher.
     */
    suspend fun stopInflightResponses(conversationId: String): Result<Unit> = withContext(ioDispatcher) {
        clientRegistry.chatClient().executeRpc(
            authInitialisation, analytics, "stop_conversation_inflight_responses"
        ) {
            StopConversationInflightResponses().execute(
                StopConversationInflightResponsesRequest(conversationId)
            )
            // The service's reply is discarded and only success or failure is reported.
            Unit
        }.onSuccess {
            // The history event fires only after the service accepts the stop, and it carries the
            // conversation id.
            historyEvents.emit(conversationId)
        }
    }
}
