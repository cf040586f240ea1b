/*
 * Runs one chat screen: it keeps a ChatState in a MutableStateFlow, exposed read-only, and turns
 * sends, regenerations and conversation loads into repository streams that it folds into the
 * message list. sendMessage and reloadConversation each launch a coroutine stored in job, which
 * collects Result values into handleStreamResult. That method records conversation and response
 * ids, then passes each AddResponseResponse to handleAddResponse, which merges suggestions and
 * calls mergeResponse; that routes the chunk to image merging or text merging. The merges share
 * mutable fields (responseState, imageResults, scrollToBottomDefault, aspectRatio, transitionType)
 * that hold data across chunks of one answer, so reset and loadConversation clear them, and new
 * sends and loads cancel the previous job first.
 */
package chat

import pellevo.AddResponseResponse
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.Response
import pellevo.ResponseStep

import java.net.URLDecoder
import java.util.UUID
import kotlin.coroutines.CoroutineContext

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.grok.conversation.GrokConversationRepoImpl
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.BooleanFlag
import errors.AttachmentMessageUtil
import network.ErrorMessageResolver
import settings.GrokSettings
import javax.inject.Provider
import kotlinx.serialization.json.Json
import logging.Logger
import mapping.toUiModel
import fileupload.ImageProcessor
import metadata.extractMetadata
import grok.model.GrokConversationId as ConversationId
import grok.model.GrokMedia
import grok.model.LocalContentUri
import responses.shouldHideQuickAnswer
import app.result.Failure
import app.result.Result
import app.result.Success
import app.capture.AttachmentUploader

/**
 * Every coroutine here is launched in scope, which is built from existingScope, so cancelling that
 * context or calling close stops all streams and pending uploads started by this class.
 */
@OptIn(kotlin.time.ExperimentalTime::class)
class ChatViewModel(
    val grokRepo: GrokConversationRepoImpl,
    val imageProcessor: ImageProcessor,
    val attachmentUploader: AttachmentUploader,
    val analytics: Analytics,
    val exceptionMessageUtil: Provider<ErrorMessageResolver>,
    val attachmentMessageUtil: Provider<AttachmentMessageUtil>,
    val grokSettings: GrokSettings,
    val featureConfig: FeatureConfigRepositoryImpl,
    val chatSession: ActiveConversationState,
    existingScope: CoroutineContext,
    val json: Json
) : AutoCloseable {
    /**
     * The stream currently being collected: sendMessage, regenerateFrom, reset and
     * loadConversation cancel it before going on, and sendMessage and reloadConversation store
     * their new coroutine here.
     */
    var job: Job? = null

    /* ---------- Misc ---------- */
    var scrollToBottomDefault = false

    /* ---------- Coroutine scope tied to external context ---------- */
    val scope = CoroutineScope(existingScope)

    /* ---------- State flow ---------- */
    val _state = MutableStateFlow(ChatState(messages = persistentListOf()))
    val eventChannel = Channel<Any>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event from the channel to only one collector, so a second collector
     * would split the events rather than see all of them.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /* ---------- Media / UI config ---------- */
    var imageAggregateCount = 1
    /**
     * Starts at this default and is replaced in mergeResponse whenever a chunk carries both image
     * dimensions; for example 1200 by 800 gives 1.5.
     */
    var aspectRatio: Float = 1.3333334f
    /**
     * Read when image frames are built; mergeResponse switches it to SWEEP_FROM_TOP for an aurora
     * action while the imagine gate is off.
     */
    var transitionType: DisplayMode = DisplayMode.FADE_IN
    /**
     * Per-image progress for the answer being streamed, matched by requestId; it is emptied when a
     * model_response ends the image answer, and by reset and loadConversation.
     */
    var imageResults: MutableList<ImageGenerationData> = arrayListOf()

    /**
     * Read-only view of _state for callers; writes go only through _state.
     */
    val readOnlyState = _state.asStateFlow()

    init {
        Logger.d { "GrokChatController init ${_state.value.conversationId}" }
    }

    /* ---------- Accumulated data of the response being streamed ---------- */
    var responseState = StreamingResponseState()

    /**
     * Cancelling the scope also cancels job, and a coroutine launched into a cancelled scope is
     * cancelled at once, so the instance cannot stream again after this.
     */
    override fun close() {
        scope.cancel()
    }

    // -------------------------------------------------------------------------
    // Stream handling
    // -------------------------------------------------------------------------

    suspend fun handleStreamResult(result: Result<*>) {
        // A Failure ends the stream in the UI; a Success carries either a first chunk of a new
        // conversation or a plain AddResponseResponse.
        when (result) {
            is Failure -> {
                // Falls back to an empty string when both messages are null. On a malformed percent
                // sequence such as "%zz" the raw message is used as it is.
                val message = result.throwable.message ?: result.message ?: ""
                // Error text may arrive percent-encoded, for example "quota%20exceeded" becomes
                // "quota exceeded" before it is tracked.
                val decoded = runCatching { URLDecoder.decode(message, "UTF-8") }.getOrDefault(message)
                analytics.track(
                    AnalyticsEvent.CHAT_MESSAGE_ERROR,
                    mapOf(
                        "error" to decoded,
                        "conversationID" to (_state.value.conversationId?.id ?: "")
                    )
                )
                // Built before the state is replaced so toErrorInfo still sees the current
                // responseId and last agent message.
                val errorInfo = toErrorInfo(result.throwable)
                val messages = _state.value.messages
                val last = messages.lastOrNull()
                // The error is put on the last item only; with an empty list nothing is attached,
                // but both flags are still cleared below.
                val updated = if (last != null) {
                    (messages.dropLast(1) + last.copy(errorContent = errorInfo)).settled(MessageStatus.FAILED)
                } else {
                    messages
                }
                // Clearing isStreaming and isWaitingForResponse here means the completion step
                // after collect, guarded by isActive, finds them already false.
                _state.value = _state.value.copy(
                    messages = updated,
                    isStreaming = false,
                    isWaitingForResponse = false
                )
            }
            is Success<*> -> {
                val value = result.value
                // A new conversation's first chunk nests the conversation and the response; both
                // are handled before the response is merged.
                if (value is CreateConversationAndRespondResponseChunk) {
                    val conversation = value.conversation
                    if (conversation != null) {
                        // Stored first so later sends, error info and analytics in this class use
                        // the server's conversation id.
                        _state.update { it.copy(conversationId = ConversationId(conversation.conversation_id)) }
                        // The app-wide open conversation (analytics tags events with it).
                        chatSession.activeConversation.value = ConversationId(conversation.conversation_id)
                        Logger.d { "Conversation ID: ${conversation.conversation_id}" }
                    }
                    // The response id comes from the nested model_response, so it is only present
                    // on the completing chunk.
                    val responseId = value.response?.model_response?.response_id
                    if (responseId != null) {
                        _state.update { it.copy(responseId = responseId) }
                        Logger.d { "Response ID: $responseId" }
                    }
                    // The nested response is merged the same way as a stand-alone
                    // AddResponseResponse.
                    val response = value.response
                    if (response != null) {
                        handleAddResponse(response)
                    }
                } else if (value is AddResponseResponse) {
                    // Recording the id before merging lets a later failure or resend refer to this
                    // response.
                    val responseId = value.model_response?.response_id
                    if (responseId != null) {
                        _state.update { it.copy(responseId = responseId) }
                        Logger.d { "Response ID: $responseId" }
                    }
                    handleAddResponse(value)
                }
            }
        }
    }

    /**
     * The id falls back from the state's responseId to the last agent message's id and then to an
     * empty string.
     */
    suspend fun toErrorInfo(throwable: Throwable): ErrorItem {
        val responseId = _state.value.responseId
            ?: _state.value.messages.lastOrNull()?.agentMessage?.id
            ?: ""
        val title = exceptionMessageUtil.get().describeError(throwable)
        val message = exceptionMessageUtil.get().resolveErrorMessage(throwable)
        val isTransient = ErrorMessageResolver.isRetryable(throwable)
        val action = when {
            // The order sets precedence: a quota or rate-limit error gives UPGRADE even if it is
            // also forbidden or retryable, and a throwable both forbidden and retryable gives
            // LOGIN; isTransient still reflects retryability whatever action is chosen.
            exceptionMessageUtil.get().isQuotaExceeded(throwable) || exceptionMessageUtil.get().isRateLimited(throwable) -> ErrorAction.UPGRADE
            ErrorMessageResolver.isForbidden(throwable) -> ErrorAction.LOGIN
            ErrorMessageResolver.isRetryable(throwable) -> ErrorAction.RETRY
            else -> null
        }
        return ErrorItem(title, message, isTransient, responseId, action)
    }

    // -------------------------------------------------------------------------
    // Reload Conversation
    // -------------------------------------------------------------------------

    fun reloadConversation(conversationId: ConversationId) {
        /* Skip while a response is still streaming */
        val job = this.job
        // The reload is skipped only when a job is active and the state is streaming; otherwise
        // job is overwritten with the new reload coroutine.
        if (job != null && job.isActive && readOnlyState.value.isStreaming) return

        Logger.i { "Reload conversation: ${conversationId.id}" }

        // Each chunk of the loaded history goes through handleStreamResult, the same path as a
        // live answer.
        this.job = scope.launch {
            grokRepo.loadConversation(conversationId).collect { result -> handleStreamResult(result) }
            // Once the history is fully collected every message is settled as DONE and both flags
            // drop, unless this coroutine was cancelled by a newer load or send.
            if (isActive) _state.update { it.copy(messages = it.messages.settled(MessageStatus.DONE), isStreaming = false, isWaitingForResponse = false) }
        }
    }

    // -------------------------------------------------------------------------
    // Send Message
    // -------------------------------------------------------------------------

    fun sendMessage(
        query: String,
        fileAttachments: Set<GrokMedia> = emptySet(),
        previousResponseId: String? = null,
        modelName: String? = null,
        enableSearch: Boolean = false,
        customText: Boolean = false,
        isRetry: Boolean = false
    ) {

        // The raw query is tracked, before a blank query with attachments is swapped for the
        // default text.
        analytics.track(
            AnalyticsEvent.CHAT_MESSAGE_SENT,
            mapOf(
                "text" to query,
                "conversationId" to (readOnlyState.value.conversationId?.id ?: "")
            )
        )

        /* ---------- 1. Reset UI & Show Loader ---------- */
        responseState = StreamingResponseState()
        // The previous stream stops before flags are set, so its late chunks cannot merge into the
        // new answer.
        job?.cancel()
        _state.update { currentState ->
            currentState.copy(
                isStreaming = true,
                suggestions = persistentSetOf(),
                isWaitingForResponse = true
            )
        }

        /* ---------- 2. Create User Bubble ---------- */
        val processedUris = fileAttachments.mapNotNull { attachment ->
            attachment.localContentUri
                ?: if (attachment.url.startsWith("content://")) LocalContentUri(attachment.url) else null
        }.toSet()

        // The bubble shows finalQuery, while the repository below receives query as typed.
        val finalQuery = resolveQueryText(query, processedUris)

        val message = Response(
            message = finalQuery,
            file_attachments = processedUris.map { it.uriString }
        )
        // Wrapping the local text as a chunk lets the user bubble go through handleAddResponse
        // like streamed data.
        val userResponse = AddResponseResponse(message)

        job = scope.launch {
            // A retry already has its bubble in the list, so none is added.
            if (!isRetry) {
                handleAddResponse(userResponse)
            }
            // A null conversationId here means a new conversation; its id comes back in the first
            // chunk.
            grokRepo.sendMessage(_state.value.conversationId, query, attachmentUploader.awaitUploads(processedUris),
                previousResponseId, modelName, enableSearch, customText)
                .collect { result -> handleStreamResult(result) }
            // The stream has ended: the answer is complete (a failure already reset both flags). A stream cancelled by a
            // newer send leaves the flags to that one. The history lists the conversation, new or answered, again (as a stop has it).
            if (isActive) _state.update { it.copy(messages = it.messages.settled(MessageStatus.DONE), isStreaming = false, isWaitingForResponse = false) }
            // Only a known conversation id is announced to the history, so a send that failed
            // before any id arrived emits nothing.
            if (isActive) _state.value.conversationId?.let { grokRepo.historyEvents.emit(it.id) }
        }
    }

    /**
     * Example: a blank query with one attached image yields the default attachment text; a
     * non-blank query is kept even with attachments.
     */
    fun resolveQueryText(query: String, it: Set<LocalContentUri>): String {
        return if (query.isBlank() && it.isNotEmpty()) attachmentMessageUtil.get().defaultText() else query
    }

    // -------------------------------------------------------------------------
    // Response merging
    // -------------------------------------------------------------------------

    fun mergeImageResponse(
        messages: ImmutableList<ChatUiItem>,
        response: AddResponseResponse
    ): ImmutableList<ChatUiItem> {
        // Falls through to the model_response branch only when the chunk has no streaming image
        // part.
        var result = messages
        val streaming = response.streaming_image_generation_response
        if (streaming != null) {
            // Progress is clamped to 0..100 and scaled: 45 gives 0.45, a missing value gives 0,
            // and 150 gives 1.0 and counts as complete.
            val percent = (streaming.progress ?: 0).coerceIn(0, 100)
            val progress = percent / 100.0f
            val isComplete = percent == 100
            val moderated = streaming.moderated == true
            var imageUrl = ""
            // A moderated image keeps an empty url, so no address is shown for it.
            if (!moderated && !streaming.image_url.isBlank()) {
                val path = streaming.image_url
                if (!path.isBlank()) {
                    // The server sends a relative path; the base comes from a system property with
                    // a fallback.
                    imageUrl = System.getProperty("assets.cdn.url", "https://assets.cdn.example/") + path
                }
            }
            val images = imageResults.toMutableList()
            // Frames of the same image share image_id, which is matched against requestId of the
            // buffered entries.
            val index = images.indexOfFirst { it.requestId == streaming.image_id }
            // New media is keyed to the last item so it stays attached to that bubble.
            val itemKey = messages.lastOrNull()?.id
            if (index >= 0) {
                val transition = transitionType
                val image = images[index]
                // A moderated image receives no further updates
                if (!image.isModerated) {
                    // A moderated frame keeps the last url and coverage shown and only flags the
                    // image, keeping the prior frame for the transition.
                    if (moderated) {
                        images[index] = image.copy(
                            media = image.media?.copy(url = image.imageUrl),
                            imageUrl = image.imageUrl,
                            coverage = image.coverage,
                            isFinal = isComplete,
                            isModerated = moderated,
                            renderStyle = transition,
                            previousImageGenerationData = image
                        )
                    } else {
                        // A normal frame replaces url and coverage and keeps the previous entry so
                        // the UI can animate from it.
                        images[index] = image.copy(
                            media = image.media?.copy(url = imageUrl),
                            imageUrl = imageUrl,
                            coverage = progress,
                            isFinal = isComplete,
                            renderStyle = transition,
                            previousImageGenerationData = image
                        )
                    }
                }
            } else if (itemKey != null) {
                val transition = transitionType
                val imageId = streaming.image_id
                val attachment = GrokMedia(url = imageUrl, itemStableKey = itemKey)
                images.add(ImageGenerationData(attachment, imageId, imageUrl, progress, isComplete, moderated, transition))
            }
            imageResults = images
            // Moderation is also written straight to the state flow, besides the list returned
            // below.
            if (moderated) {
                _state.update { state ->
                    state.copy(messages = updateLastItem(state.messages) { it.withModeratedImages(imageResults) })
                }
            }
            val currentImages = imageResults
            // The returned list is built from the messages argument, with all buffered images
            // applied to its last item.
            return updateLastItem(messages) { it.withGeneratedImages(currentImages, transitionType) }
        }
        val modelResponse = response.model_response
        // A model_response ends an image answer: every buffered image is marked final, applied,
        // and the buffer emptied.
        if (modelResponse != null) {
            analytics.track(
                AnalyticsEvent.CHAT_IMAGE_GENERATED,
                mapOf("conversationId" to (readOnlyState.value.conversationId?.id ?: ""))
            )
            // Lowering the flag sends later chunks back to text merging in mergeResponse.
            scrollToBottomDefault = false
            if (imageResults.isNotEmpty()) {
                val completed = imageResults.map { it.copy(isFinal = true) }.toMutableList()
                imageResults = completed
                result = updateLastItem(messages) { it.withGeneratedImages(completed, transitionType) }
                imageResults.clear()
                val agentMessage = result.lastOrNull()?.agentMessage
                // The agent message gets the model response only when images were buffered and the
                // last item has an agent message.
                if (agentMessage != null) {
                    result = updateLastItem(result) {
                        it.copy(agentMessage = agentMessage.withModelResponse(modelResponse))
                    }
                }
            }
        }
        // Without a streaming part or a model_response the list comes back unchanged.
        return result
    }

    /**
     * Step bookkeeping and result accumulation run for every chunk; then the first branch that
     * matches among user_response, step, ui_layout, token, survey and model_response decides the
     * returned list.
     */
    suspend fun mergeTextResponse(
        messages: ImmutableList<ChatUiItem>,
        response: AddResponseResponse
    ): ImmutableList<ChatUiItem> {
        // Cited results are appended after the plain web results of the same chunk.
        val citedResults = response.cited_web_search_results?.results ?: emptyList()
        val webResults = (response.web_search_results?.results ?: emptyList()) + citedResults
        val xResults = response.x_search_results?.results ?: emptyList()

        // A chunk with a step id and a non-assistant tag becomes a new step; for example tag
        // "decision" with token "x" gives a step with tags [decision] and text [x].
        if (response.message_step_id != null && response.message_tag != "assistant") {
            val token = response.token
            val tokens = if (token != null) listOf(token) else emptyList()
            val tag = response.message_tag
            val tags = if (tag != null) listOf(tag) else emptyList()
            val step = ResponseStep(tags = tags, text = tokens, xposts = xResults, web_search_results = webResults)
            val state = responseState
            responseState = state.copy(steps = state.steps + step)
        } else if (responseState.steps.isNotEmpty() && (webResults.isNotEmpty() || xResults.isNotEmpty())) {
            // Attach the search results to the latest "decision" step
            val decisionStep = responseState.steps.lastOrNull { it.tags.contains("decision") }
            // Search results arriving later replace those held on the latest step tagged
            // "decision"; with no such step nothing changes.
            val updatedStep = decisionStep?.copy(web_search_results = webResults, xposts = xResults)
            if (updatedStep != null) {
                // The updated copy takes the decision step's place; every other step stays.
                val steps = responseState.steps.toMutableList().also { it[it.lastIndexOf(decisionStep)] = updatedStep }
                responseState = responseState.copy(steps = steps)
            }
        }

        // Metadata entries accumulate across the chunks of one answer.
        val metadataEntry = extractMetadata(response, json)
        val metadata = if (metadataEntry != null) responseState.metadata + metadataEntry else responseState.metadata
        val state = responseState
        // Results of this chunk are placed before earlier ones: earlier [a] and chunk [b] give [b,
        // a].
        responseState = state.copy(
            webSearchResults = webResults + state.webSearchResults,
            xSearchResults = xResults + responseState.xSearchResults,
            metadata = metadata
        )

        // The echoed user message is rebuilt with its attachment urls resolved, and either
        // replaces the last bubble or is appended.
        if (response.user_response != null) {
            val userResponse = response.user_response!!
            val attachmentUrls = userResponse.file_attachments.map { attachment ->
                var resolved = attachment
                if (!attachment.startsWith("content://")) {
                    val localUrls = imageProcessor.completedUploads
                    if (localUrls[attachment] != null) {
                        resolved = localUrls[attachment]!!
                    } else {
                        val uploadedFiles = imageProcessor.pendingUploads
                        if (uploadedFiles[attachment] != null) {
                            resolved = System.getProperty("assets.cdn.url", "https://assets.cdn.example/") + uploadedFiles[attachment]!!.file_uri
                        }
                    }
                }
                resolved
            }

            val lastItem = messages.lastOrNull()
            val lastUserMessage = lastItem?.userMessage
            val lastUrls = lastUserMessage?.fileAttachments?.map { it.url }
            // Lists are compared in order, and with no last user message lastUrls is null, so
            // sameFiles is false.
            val sameFiles = lastUrls == attachmentUrls
            // The echoed user message replaces the last bubble when it is the same message
            var isSameMessage = false
            // The last bubble is the same message when its id matches, or when text and files
            // match while its agent reply is still empty, as with the local bubble echoed by the
            // server.
            if (lastUserMessage?.id != userResponse.response_id) {
                if (lastUserMessage?.message == userResponse.message && sameFiles) {
                    val agentMessage = lastItem?.agentMessage
                    if (agentMessage?.message.isNullOrEmpty()) {
                        isSameMessage = true
                    }
                }
            } else {
                isSameMessage = true
            }

            // Reusing the last item's id keeps media keys stable when the bubble is replaced.
            val itemKey = if (!isSameMessage) {
                UUID.randomUUID().toString()
            } else {
                messages.lastOrNull()?.id ?: UUID.randomUUID().toString()
            }

            val userMessage = UserMessage(
                userResponse.response_id,
                userResponse.parent_response_id,
                userResponse.message,
                attachmentUrls.map { GrokMedia(url = it, itemStableKey = itemKey) }
            )
            // An echo with neither id nor text leaves the list unchanged.
            if (userResponse.response_id.isBlank() && userResponse.message.isBlank()) {
                return messages
            }
            if (isSameMessage) {
                val last = messages.lastOrNull() ?: return messages
                // Replacing the bubble also clears any error shown on it.
                return (messages.dropLast(1) + last.copy(userMessage = userMessage, errorContent = null))
                    .toImmutableList()
            }
            return (messages + ChatUiItem(itemKey, userMessage)).toImmutableList()
        }

        // Step chunks with the assistant tag, or already recorded above, update the last item's
        // agent message.
        if (response.message_step_id != null) {
            val agentMessage = messages.lastOrNull()?.agentMessage
            return updateLastItem(messages) { it.withResponseStep(response, agentMessage, responseState) }
        }

        if (response.ui_layout != null) {
            val agentMessage = messages.lastOrNull()?.agentMessage
            return updateLastItem(messages) { it.withUiLayout(response, agentMessage, responseState) }
        }

        // Only a non-blank token outside thinking ends the waiting state, so thinking tokens keep
        // the loader.
        if (response.token != null) {
            val token = response.token!!
            if (!token.isBlank() && !response.is_thinking) {
                _state.value = _state.value.copy(isWaitingForResponse = false)
            }
            // Tokens go to a fixed local id until a soft stop supplies the real response id.
            val messageId = if (response.is_soft_stop) response.response_id else "local_default_agent_message_id"
            val isThinking = response.is_thinking
            return updateLastItem(messages) { it.appendToken(token, messageId, isThinking, responseState) }
        }

        // With the survey gate off, a survey chunk falls through to the model_response check.
        if (response.survey != null && featureConfig.checkGate(BooleanFlag.ANDROID_CHAT_SURVEY_ENABLED)) {
            val survey = response.survey?.toUiModel()
            var result = messages
            val last = result.lastOrNull()
            if (last != null) {
                val agentMessage = last.agentMessage
                result = (result.dropLast(1) + last.copy(agentMessage = agentMessage?.copy(survey = survey)))
                    .toImmutableList()
            }
            return result
        }

        // A model_response completes the answer using everything gathered in responseState.
        if (response.model_response != null) {
            val modelResponse = response.model_response!!
            _state.update { it.copy(isWaitingForResponse = false) }
            analytics.track(
                AnalyticsEvent.CHAT_MESSAGE_COMPLETE,
                mapOf("conversationId" to (readOnlyState.value.conversationId?.id ?: ""))
            )
            return updateLastItem(messages) { it.completeWith(modelResponse, responseState) }
        }
        return messages
    }

    /**
     * Routing depends on the chunk and on scrollToBottomDefault, which an earlier image chunk
     * leaves set.
     */
    suspend fun mergeResponse(
        messages: ImmutableList<ChatUiItem>,
        response: AddResponseResponse
    ): ImmutableList<ChatUiItem> {
        // A chunk counts as an image answer for the aurora or flux action, or when it reports at
        // least one image attachment.
        val isImageResponse = response.query_action?.type == "aurora" ||
            response.query_action?.type == "flux" ||
            (response.image_attachment_info?.image_attachment_count ?: 0) > 0

        val width = response.image_dimensions?.width
        val height = response.image_dimensions?.height
        // Width is converted to float so the division is not integer division.
        if (width != null && height != null) {
            aspectRatio = width.toFloat() / height
        }

        // The sweep transition applies only to aurora while the imagine gate is off.
        if (response.query_action?.type == "aurora" &&
            !featureConfig.checkGate(BooleanFlag.ANDROID_CHAT_IMAGINE_ENABLED)
        ) {
            transitionType = DisplayMode.SWEEP_FROM_TOP
        }

        // The count keeps its previous value when a chunk has no attachment info.
        imageAggregateCount = response.image_attachment_info?.image_attachment_count ?: imageAggregateCount

        // While the flag stays set, later non-image chunks also go to mergeImageResponse, which
        // ignores chunks that carry no image data.
        if (isImageResponse) {
            scrollToBottomDefault = true
            _state.update { it.copy(isWaitingForResponse = false) }
            return if (response.streaming_image_generation_response != null || response.model_response != null) {
                mergeImageResponse(messages, response)
            } else {
                val agentMessage = messages.lastOrNull()?.agentMessage
                // The placeholder is applied once; an agent message already typed as an image
                // response is left alone.
                if (agentMessage?.responseType != ResponseType.IMAGE_RESPONSE) {
                    updateLastItem(messages) { it.asImagePlaceholder(imageAggregateCount, aspectRatio) }
                } else {
                    messages
                }
            }
        }
        if (!scrollToBottomDefault) {
            return mergeTextResponse(messages, response)
        }
        return mergeImageResponse(messages, response)
    }

    /**
     * Suggestions and the merged list are computed from the current state and written in one
     * update.
     */
    suspend fun handleAddResponse(response: AddResponseResponse) {
        var suggestions = _state.value.suggestions
        val willThinkLong = response.ui_layout?.will_think_long
        val steerModelId = response.ui_layout?.steer_model_id
        // A quick-answer suggestion is removed when the chunk calls for it, before new ones are
        // added.
        if (shouldHideQuickAnswer(response)) {
            suggestions = suggestions.filter { it.type != SuggestionType.QUICK_ANSWER }.toSet()
        }
        val followUps = response.follow_up_suggestions?.suggestions?.map { ChatSuggestion(it.text) }?.toSet()
            ?: emptySet()
        // Both layout values are needed: will_think_long true offers QUICK_ANSWER, false offers
        // THINK_HARDER, each for steer_model_id.
        val modelSuggestions = if (steerModelId != null && willThinkLong != null) {
            val type = if (willThinkLong) SuggestionType.QUICK_ANSWER else SuggestionType.THINK_HARDER
            setOf(ChatSuggestion(null, type, steerModelId))
        } else {
            emptySet()
        }
        // Set union, so an equal suggestion already present is not duplicated.
        val merged = suggestions + modelSuggestions + followUps

        // MutableStateFlow.update may run its lambda again if the value changes concurrently, and
        // mergeResponse is called inside it.
        _state.update { current ->
            val isStreaming = current.isStreaming && !response.is_soft_stop
            current.copy(
                messages = mergeResponse(current.messages, response),
                isStreaming = isStreaming,
                suggestions = merged
            )
        }
    }

    // -------------------------------------------------------------------------
    // Retry the Last Message
    // -------------------------------------------------------------------------
    fun regenerate() {
        // last() throws NoSuchElementException on an empty list, so this needs at least one
        // message.
        val lastUserMessage = _state.value.messages.last().userMessage

        analytics.track(AnalyticsEvent.CHAT_REGENERATE_FAILED_MESSAGE_PRESSED)

        val targetId = lastUserMessage.id
        // A real server id regenerates from that point; a blank or local placeholder id means the
        // message never reached the server.
        if (!targetId.isBlank() && targetId != "local_default_user_message_id") {
            regenerateFrom(targetId, null, false, false)
        } else if (lastUserMessage.fileAttachments.isEmpty()) {
            /* No ID → treat as regular text send */
            resendMessage(lastUserMessage)
        } else {
            // Attachments are uploaded again in a separate coroutine while the resend goes ahead.
            scope.launch {
                lastUserMessage.fileAttachments.forEach { attachmentUploader.uploadFile(it.url) }
            }
            resendMessage(lastUserMessage)
        }
    }

    fun resendMessage(userMessage: UserMessage) {
        // The last item is dropped so the resend creates a fresh bubble; the current responseId
        // becomes the previous response id.
        _state.value = _state.value.copy(messages = _state.value.messages.dropLast(1).toImmutableList())
        sendMessage(userMessage.message, userMessage.fileAttachments.toSet(), _state.value.responseId)
    }

    // -------------------------------------------------------------------------
    // Regenerate From
    // -------------------------------------------------------------------------
    /**
     * @param previousResponseId id of the user response to regenerate from
     */
    fun regenerateFrom(
        previousResponseId: String,
        modelName: String?,
        useSearch: Boolean,
        isReasoning: Boolean
    ) {
        job?.cancel()
        val messages = _state.value.messages
        // When the id is not found, index is -1 and keepCount 0, so every message is dropped; with
        // five items and a match at 2, three are kept.
        val index = messages.indexOfFirst { it.userMessage.id == previousResponseId }
        val keepCount = index + 1
        var kept = _state.value.messages.dropLast(_state.value.messages.size - keepCount).toImmutableList()
        val last = kept.lastOrNull()
        if (last != null) {
            // The kept user message loses its old reply and error so the regenerated answer fills
            // it.
            kept = (kept.dropLast(1) + last.copy(agentMessage = null, errorContent = null))
                .toImmutableList()
        }
        _state.update { it.copy(messages = kept, isStreaming = true, isWaitingForResponse = true) }
        // Regeneration is driven by previousResponseId; the empty query is sent with no
        // attachments.
        sendMessage(
            query = "",
            fileAttachments = emptySet(),
            previousResponseId = previousResponseId,
            modelName = modelName,
            enableSearch = useSearch,
            customText = isReasoning
        )
    }

    // -------------------------------------------------------------------------
    // Other Utilities
    // -------------------------------------------------------------------------
    fun reset() {
        // The list, ids, suggestions and flags return to their empty starting values.
        _state.update {
            it.copy(
                messages = persistentListOf(),
                conversationId = null,
                responseId = null,
                isStreaming = false,
                suggestions = persistentSetOf(),
                isWaitingForResponse = false
            )
        }
        // Clears the app-wide open conversation as well as this screen's state.
        chatSession.activeConversation.value = null
        job?.cancel()
        responseState = StreamingResponseState()
        imageResults.clear()
        scrollToBottomDefault = false
    }

    /**
     * Every item with the same id as item is transformed; the others stay as they are.
     */
    fun updateMessage(item: ChatUiItem, transform: (ChatUiItem) -> ChatUiItem) {
        _state.update { state ->
            val updated = state.messages.map { message ->
                if (message.id == item.id) {
                    transform(message)
                } else {
                    message
                }
            }
            state.copy(messages = updated.toImmutableList())
        }
    }

    fun loadConversation(conversationId: ConversationId) {
        Logger.i { "Load conversation: $conversationId" }
        // The app-wide open conversation is set before the state so analytics tag the load with
        // it.
        chatSession.activeConversation.value = conversationId
        // The stream of the conversation left stops first, as sendMessage's does: its late chunks would merge into this one,
        // and while it streamed the reload below would be skipped.
        job?.cancel()

        // isWaitingForResponse is true so the loader shows until the reload finishes and clears
        // it.
        _state.update {
            it.copy(
                messages = persistentListOf(),
                conversationId = conversationId,
                responseId = null,
                isStreaming = false,
                suggestions = persistentSetOf(),
                isWaitingForResponse = true
            )
        }
        // What an earlier stream collected belongs to its conversation (as reset() clears it for a new one).
        responseState = StreamingResponseState()
        imageResults.clear()
        scrollToBottomDefault = false

        // The job cancelled above is no longer active, so the reload's streaming guard lets it
        // through.
        reloadConversation(conversationId)
    }

    companion object {
        /** Replaces the last item of [messages] with its transformed copy. */
        @JvmStatic
        fun updateLastItem(
            messages: ImmutableList<ChatUiItem>,
            transform: (ChatUiItem) -> ChatUiItem
        ): ImmutableList<ChatUiItem> {
            // An empty list comes back as is, without calling transform.
            val last = messages.lastOrNull() ?: return messages
            return (messages.dropLast(1) + transform(last)).toImmutableList()
        }
    }
}
