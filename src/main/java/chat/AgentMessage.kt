package chat

import app.survey.model.GrokSurvey
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import pellevo.ReasoningUiLayout
import pellevo.WebSearchResult
import pellevo.XPost

/**
 * Represents an agent response message in chat.
 */
@OptIn(ExperimentalTime::class)
data class AgentMessage(
    val id : String = "local_default_agent_message_id",
    val message: String,
    val reasoningMessage: String? = null,
    val thinkingSince: Instant? = null,
    val streamingMainTextSince: Instant? = null,
    val reasoningOpen: Boolean = false,
    val responseType: ResponseType = ResponseType.TEXT_RESPONSE,
    val webSearchResults : List<WebSearchResult> = emptyList(),
    val xSearchResults : List<XPost> = emptyList(),
    val generatedImageUrls : List<String> = emptyList(),
    val parentResponseId: String = "",
    /**
     * Number of image generation placeholders to render below the agent message.
     * 0 = no placeholders.
     */
    val imageGenPlaceholderCount: Int = 0,
    /**
     * The aspect ratio paired with `imageGenPlaceholderCount`. 1.0 means square.
     */
    val imageGenAspectRatio: Float = 1f,
    val imageGenerationRequests: List<ImageGenerationData> = emptyList(),
    val lastTokenLength : Int = 0,
    val feedback : Feedback? = null,
    val survey : GrokSurvey? = null,
    val deepSearch: DeepSearchItem? = null,
    /**
     * Reasoning layout hint for the reasoning panel.
     * Defaults to [ReasoningUiLayout.UNSPECIFIED].
     */
    val reasoningLayout: ReasoningUiLayout = ReasoningUiLayout.UNSPECIFIED,
    val cardAttachments: Map<CardAttachmentId, CardAttachment> = emptyMap(),
    val status: MessageStatus = MessageStatus.DONE,
    /** The follow-ups offered under the answer, as pills. */
    val suggestedPills: List<String> = emptyList(),
    val decisionOptions: List<Decision> = emptyList(),
) {
    /** True while a text answer streams with nothing to show yet: no text, reasoning or deep search. */
    val isLoading: Boolean
        get() = status == MessageStatus.STREAMING && responseType == ResponseType.TEXT_RESPONSE && message.isEmpty() &&
            isHidden() && deepSearch == null

    /**
     * Null, empty or blank ids return null without a lookup. An attachment stored under the id
     * that is not a CitationCard also yields null, as does a citation whose url is null.
     */
    fun getCitationUrl(id: String?): String? {
        if (id.isNullOrBlank()) return null
        return (cardAttachments[CardAttachmentId(id)] as? CitationCard)?.url
    }
    
    /**
     * Check if this message has generated images or is an image response
     */
    fun hasRenderableContent(): Boolean {
        // Either condition is enough: any generated URL, or an IMAGE_RESPONSE type even with no
        // URLs yet, counts as renderable.
        if (generatedImageUrls.isEmpty() && responseType != ResponseType.IMAGE_RESPONSE) return false
        return true
    }
    
    /**
     * Get an image card attachment by ID
     */
    fun getCardAttachment(id: String): ImageCard? {
        // A match under this id that is some other attachment type, such as a CitationCard, gives
        // null rather than a cast failure.
        if (id.isBlank()) return null
        return cardAttachments[CardAttachmentId(id)] as? ImageCard
    }

    /**
     * Returns true when deep search has steps but no message text yet.
     */
    fun hasDeepSearch(): Boolean {
        // Goes false as soon as any non-blank message text arrives, even if deep search steps
        // remain.
        return deepSearch != null && deepSearch.steps.isNotEmpty() && message.isBlank()
    }

    /**
     * True while the model is in a thinking phase: [thinkingSince] is set and no
     * answer text has shown up in [message] yet.
     */
    fun isThinking(): Boolean =
        thinkingSince != null && message.isBlank()

    /** True when the reasoning has nothing to show: none, or blank. */
    fun isHidden(): Boolean = reasoningMessage.isNullOrBlank()
}
