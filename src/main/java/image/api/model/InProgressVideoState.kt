package image.api.model

import grok.model.GrokConversationId
import grok.model.GrokConversationIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The conversation id is serialized through GrokConversationIdSerializer rather than as a plain value;
 * progress, video id and prompt travel as given.
 */
@Serializable
@SerialName("ai.x.grok.image.api.model.VideoGenerationContract.InProgressVideoState")
data class InProgressVideoState(
    val uuid: String,
    val imageUrl: String,
    val customPrompt: String?,
    val progress: Float,
    val videoId: String?,
    @Serializable(with = GrokConversationIdSerializer::class)
    val conversationId: GrokConversationId?
) : VideoGenerationItem
