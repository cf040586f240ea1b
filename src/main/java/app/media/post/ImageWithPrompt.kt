package app.media.post

import grok.model.GrokMedia
import kotlinx.serialization.Serializable

/**
 * fullPrompt defaults to prompt when omitted; postId and imagePostId may stay null.
 */
@Serializable
data class ImageWithPrompt(
    val image: GrokMedia,
    val prompt: String,
    val fullPrompt: String = prompt,
    val isLiked: Boolean = false,
    val postId: PostId? = null, // OK to be null
    val imagePostId: PostId? = null, // OK to be null
)
