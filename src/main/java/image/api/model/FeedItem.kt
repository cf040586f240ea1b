package image.api.model

import app.media.post.ImageWithPrompt
import app.media.post.PostId
import grok.model.GrokMedia
import kotlinx.serialization.Serializable

/**
 * fullPrompt defaults to prompt, so an item decoded without fullPrompt carries the short prompt in
 * both fields.
 */
@Serializable(with = FeedItemSerializer::class)
data class FeedItem(
    val image: GrokMedia? = null,
    val previousImage: GrokMedia? = null,
    val progress: Float = 0f,
    val prompt: String,
    val fullPrompt: String = prompt,
    val jobId: String,
    val isLiked: Boolean = false,
    val postId: String? = null,
    val imagePostId: String? = null,
    val videoGenerations: VideoGenerations = VideoGenerations.EMPTY,
    val isModerated: Boolean = false,
) {
    /** A liked post as the media library shows it: a finished picture, with its video generations when known. */
    constructor(post: LocalMediaEntry, videoGenerations: VideoGenerations?) : this(
        image = GrokMedia(url = post.imageUrl, itemStableKey = post.postId),
        progress = 1f,
        prompt = post.prompt,
        jobId = post.postId,
        isLiked = post.liked,
        postId = post.postId,
        videoGenerations = videoGenerations ?: post.videoGenerations,
    )

    /**
     * Never null: without an image, the key becomes "pending_" plus jobId, for example jobId "42"
     * gives "pending_42".
     */
    val localJobId: String = this.image?.itemStableKey ?: "pending_${this.jobId}"
    /**
     * Null until an image exists. Once it does, it copies prompt, like and post fields from this
     * item.
     */
    val localImage: ImageWithPrompt? =
        this.image?.let { image ->
            ImageWithPrompt(
                image = image,
                prompt = this.prompt,
                fullPrompt = this.fullPrompt,
                isLiked = this.isLiked,
                postId = this.postId?.let(::PostId),
                imagePostId = this.imagePostId?.let(::PostId),
            )
        }

    /**
     * These derived values are computed once at construction, so they reflect videoGenerations
     * only as given to the constructor.
     */
    val firstVideoGeneration = this.videoGenerations.getPrimaryGeneration()

    val lastVideoGeneration = this.videoGenerations.getFirstErrorGeneration()

    val hasFirstVideo: Boolean =
        this.videoGenerations.getFirstErrorGeneration() != null

    val hasLastVideo: Boolean =
        this.videoGenerations.getPrimaryGeneration() != null

    /** The item's video: its first generation (the feed's card shows its progress, play or retry). */
    val videoState: VideoGenerationItem? get() = firstVideoGeneration

    /** A video post: its finished video is the post itself (ImagineMediaPost.toFeedItem). */
    val isVideo: Boolean get() = postId != null && (firstVideoGeneration as? SuccessVideoState)?.videoId == postId

    /** What the card's picture is read as: its prompt. */
    val description: String get() = prompt

    /** The video the card plays by itself, once it is made. */
    val mediaSource: String? get() = (firstVideoGeneration as? SuccessVideoState)?.videoUrl

    /** A finished picture takes the card's action button. */
    val showActionButton: Boolean get() = image != null && progress == 1f

    /**
     * Post ids are printed through PostId's display form instead of raw. A null id prints as null.
     */
    override fun toString() =
        "FeedItem(image=$image, previousImage=$previousImage, progress=$progress, prompt=$prompt, " +
            "fullPrompt=$fullPrompt, jobId=$jobId, isLiked=$isLiked, " +
            "postId=${postId?.let { PostId(it).toString() }}, imagePostId=${imagePostId?.let {
                PostId(
                    it,
                ).toString()
            }}, " +
            "videoGenerations=$videoGenerations, isModerated=$isModerated)"
}
