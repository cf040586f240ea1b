/*
 * Holds one imagine-feed post and builds it from a server MediaPost. Image posts keep their own
 * URL. Video posts take their picture from the original post, or else from the thumbnail, and
 * carry the finished video as a SuccessVideoState. Posts missing the URLs they need give null.
 */
package image.api.model

import pellevo.MediaPost
import pellevo.MediaPostType

/**
 * A media post of the imagine feeds: an image post, or a video post with the image it animates
 * (its original post) and the finished video as its generation.
 */
data class ImagineMediaPost(
    val id: String,
    val prompt: String,
    val imageUrl: String,
    val previewUrl: String?,
    val isLiked: Boolean,
    val generation: VideoGenerationItem?,
    /** The post this one was made from (a video's picture), when it has one. */
    val imagePostId: String? = null,
)

/**
 * Any item that is not a SuccessVideoState gives null.
 */
fun VideoGenerationItem?.successVideoState(): SuccessVideoState? = this as? SuccessVideoState

/** Null for a post without media or of another type (templates, invalid). */
fun MediaPost.toImagineMediaPost(): ImagineMediaPost? {
    // A missing interaction status or like status counts as not liked.
    val liked = user_interaction_status?.like_status == true
    return when (media_type) {
        MediaPostType.MEDIA_POST_TYPE_IMAGE ->
            if (media_url.isBlank()) null
            else ImagineMediaPost(id, prompt, media_url, thumbnail_image_url, liked, null, original_post_id)
        MediaPostType.MEDIA_POST_TYPE_VIDEO -> {
            // Falls back to the thumbnail when there is no original post or its URL is null.
            val imageUrl = original_post?.media_url ?: thumbnail_image_url
            // A video with a blank media_url gives null. So does one with neither an original-post
            // URL nor a thumbnail.
            if (media_url.isBlank() || imageUrl.isNullOrBlank()) null
            else ImagineMediaPost(
                id, prompt, imageUrl, thumbnail_image_url, liked,
                SuccessVideoState(
                    videoId = id, videoUrl = media_url, hdVideoUrl = hd_media_url, audioUrls = audio_urls,
                    imageUrl = imageUrl, modelName = model_name, mode = mode, customPrompt = null, uuid = id,
                ),
                original_post_id,
            )
        }
        else -> null
    }
}
