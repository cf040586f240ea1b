package image.api.model

import grok.model.Redactor
import grok.model.RedactorSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The conversation id is serialized through RedactorSerializer rather than as a plain value;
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
    @Serializable(with = RedactorSerializer::class)
    val conversationId: Redactor?
) : VideoGenerationItem
