/*
 * Pure copy functions that fold streaming events into a chat row: text and reasoning tokens,
 * reasoning steps, layout hints, image generation progress, moderation and the final model
 * response. Most take the row plus the StreamingResponseState gathered so far and return a new
 * row, never mutating either. agentOrNew lets any of them come first by creating a streaming
 * answer parented to the user message, and the list-level settled ends a stream by fixing the last
 * answer's status.
 */
@file:OptIn(ExperimentalTime::class)

package chat

import kotlin.time.Clock
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlin.time.ExperimentalTime
import pellevo.AddResponseResponse
import pellevo.Response
import search.buildSearchSteps

/* How ChatViewModel folds the chunks of a streamed answer into the chat's last row. */

private fun ChatUiItem.agentOrNew(agentMessage: AgentMessage? = this.agentMessage): AgentMessage =
    agentMessage ?: AgentMessage(message = "", parentResponseId = userMessage.id, status = MessageStatus.STREAMING)

/** The last row's answer, while it streams, stands at [status] once its stream has ended (done, stopped or failed). */
fun List<ChatUiItem>.settled(status: MessageStatus): ImmutableList<ChatUiItem> {
    // An empty list comes back unchanged, as an immutable copy.
    val last = lastOrNull() ?: return toImmutableList()
    // Only a streaming answer is settled; a last row with no answer, or one already DONE,
    // MODERATED or FAILED, is returned as it is, so a late stop cannot overwrite a finished state.
    val agent = last.agentMessage?.takeIf { it.status == MessageStatus.STREAMING } ?: return toImmutableList()
    // Only the last row is replaced; earlier rows are never touched.
    return (dropLast(1) + last.copy(agentMessage = agent.copy(status = status))).toImmutableList()
}

/** Appends a streamed token to the answer (or to its reasoning while the model thinks). */
fun ChatUiItem.appendToken(token: String, messageId: String, isThinking: Boolean, state: StreamingResponseState): ChatUiItem {
    val agent = agentOrNew()
    // One clock read serves both branches, but it only sticks on the first token of each kind,
    // since a since-stamp already set is kept.
    val now = Clock.System.now()
    val updated = if (isThinking) {
        // Reasoning tokens grow reasoningMessage, with null counting as empty, and leave the
        // visible message alone; tokens "a" then "b" give "ab".
        agent.copy(reasoningMessage = (agent.reasoningMessage ?: "") + token, thinkingSince = agent.thinkingSince ?: now)
    } else {
        // Visible tokens append to message, and only the first one stamps streamingMainTextSince.
        agent.copy(message = agent.message + token, streamingMainTextSince = agent.streamingMainTextSince ?: now)
    }
    // Every token also refreshes the id and the search results and cards from the accumulated
    // state, so these track the stream even when the token brings nothing new; lastTokenLength
    // holds only this token's length.
    return copy(
        agentMessage = updated.copy(
            id = messageId,
            webSearchResults = state.webSearchResults,
            xSearchResults = state.xSearchResults,
            cardAttachments = state.metadata,
            lastTokenLength = token.length,
        ),
    )
}

/** The finished answer: the model response's text, ids, results, images and steps replace what was streamed. */
fun ChatUiItem.completeWith(modelResponse: Response, state: StreamingResponseState): ChatUiItem {
    val agent = agentOrNew()
    // Fields the response carries win; an empty list or a null falls back to what streaming
    // gathered, so a sparse final response keeps the streamed reasoning, results, images and
    // steps.
    return copy(
        agentMessage = agent.withModelResponse(modelResponse).copy(
            status = MessageStatus.DONE,
            reasoningMessage = modelResponse.thinking_trace ?: agent.reasoningMessage,
            webSearchResults = modelResponse.web_search_results.ifEmpty { state.webSearchResults },
            xSearchResults = modelResponse.xposts.ifEmpty { state.xSearchResults },
            // Stored image paths are on the asset host, as ChatViewModel.mergeImageResponse resolves streamed ones.
            generatedImageUrls = modelResponse.generated_image_urls.map { System.getProperty("assets.cdn.url", "https://assets.cdn.example/") + it }
                .ifEmpty { agent.generatedImageUrls },
            cardAttachments = state.metadata,
            // The answer's own steps (a stored answer's too) make its deep-search panel, as the streamed ones do.
            deepSearch = buildSearchSteps(modelResponse.steps)
                ?.copy(streamingSince = agent.deepSearch?.streamingSince, isExpanded = agent.deepSearch?.isExpanded ?: false)
                ?: agent.deepSearch,
        ),
    )
}

/** The answer's ids and text from the model response that ends it. */
fun AgentMessage.withModelResponse(modelResponse: Response): AgentMessage =
    copy(
        id = modelResponse.response_id,
        message = modelResponse.message.ifEmpty { message },
        parentResponseId = modelResponse.parent_response_id ?: parentResponseId,
    )

/** The reasoning steps streamed so far, shown as the answer's deep-search panel (buildSearchSteps), open or shut as it was. */
fun ChatUiItem.withResponseStep(response: AddResponseResponse, agentMessage: AgentMessage?, state: StreamingResponseState): ChatUiItem {
    // The caller's agentMessage is used in place of the row's own answer when given.
    val agent = agentOrNew(agentMessage)
    // Rebuilding from all steps so far keeps the panel whole; the first step stamps
    // streamingSince, later ones keep it, and the expanded flag survives each rebuild.
    val deepSearch = buildSearchSteps(state.steps)?.copy(
        streamingSince = agent.deepSearch?.streamingSince ?: Clock.System.now(),
        isExpanded = agent.deepSearch?.isExpanded ?: false,
    )
    // When the steps build no panel, the previous one stays.
    return copy(agentMessage = agent.copy(deepSearch = deepSearch ?: agent.deepSearch))
}

/** The reasoning panel's layout the chunk's ui_layout asks for. */
fun ChatUiItem.withUiLayout(response: AddResponseResponse, agentMessage: AgentMessage?, state: StreamingResponseState): ChatUiItem {
    // A chunk without ui_layout leaves the row exactly as it was.
    val layout = response.ui_layout ?: return this
    return copy(agentMessage = agentOrNew(agentMessage).copy(reasoningLayout = layout.reasoning_ui_layout, cardAttachments = state.metadata))
}

/** Turns the answer into an image answer with [count] placeholders of the given aspect ratio. */
fun ChatUiItem.asImagePlaceholder(count: Int, aspectRatio: Float): ChatUiItem =
    copy(
        agentMessage = agentOrNew().copy(
            responseType = ResponseType.IMAGE_RESPONSE,
            imageGenPlaceholderCount = count,
            imageGenAspectRatio = aspectRatio,
        ),
    )

/** The images being generated for the answer; finished ones become its generated image urls. */
fun ChatUiItem.withGeneratedImages(images: List<ImageGenerationData>, transition: DisplayMode): ChatUiItem {
    val agent = agentOrNew()
    // Unfinished images get the transition style; only final, unmoderated images with a non-blank
    // url become urls, so three images with one of them final give one url.
    return copy(
        agentMessage = agent.copy(
            responseType = ResponseType.IMAGE_RESPONSE,
            imageGenerationRequests = images.map { if (it.isFinal) it else it.copy(renderStyle = transition) },
            generatedImageUrls = images.filter { it.isFinal && !it.isModerated && it.imageUrl.isNotBlank() }.map { it.imageUrl },
        ),
    )
}

/** Marks the row as holding a moderated image when one of [images] was moderated. */
fun ChatUiItem.withModeratedImages(images: List<ImageGenerationData>): ChatUiItem {
    // With nothing moderated the row is returned unchanged, not even gaining an answer.
    if (images.none { it.isModerated }) return this
    val agent = agentOrNew()
    // The moderated marker takes the answer's parentResponseId, which is the user message id when
    // agentOrNew created the answer here.
    return copy(
        agentMessage = agent.copy(imageGenerationRequests = images, status = MessageStatus.MODERATED),
        moderatedImage = ModeratedImage(agent.parentResponseId),
    )
}
