/*
 * Turns a selected or viewed feed image, and its optional video, into analytics events sent
 * through trackWithProperties. The model name and mode come from MediaLoggingMetadataTracker,
 * looked up by video URL first and by image URL otherwise. Every property value is sent as a
 * string.
 */
package analytics2

import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.media.post.AnimateMode
import app.media.post.ImageWithPrompt
import app.media.post.isUserUpload
import app.nordero.AgeVerificationSource
import image.api.model.SuccessVideoState
import tracking.trackWithProperties

/**
 * Utility class for logging image and video analytics events
 */
class ImageAnalyticsLogger(
    private val analytics: Analytics,
    private val metadataTracker: MediaLoggingMetadataTracker
) {
    /**
     * Sends only source, post id, image URL and model name, with the model name looked up by image
     * URL alone; if the tracker gives null it goes out as the text "null".
     */
    fun logImageSelected(
        imageWithPrompt: ImageWithPrompt,
        source: AgeVerificationSource,
    ) {
        val imageUrl = imageWithPrompt.image.url
        val modelName = metadataTracker.getModelNameByImageUrl(imageUrl)

        analytics.trackWithProperties(
            AnalyticsEvent.IMAGE_FEED_IMAGE_SELECTED,
            "source" to source.serverName,
            "post_id" to imageWithPrompt.postId.toString(),
            "image_url" to imageUrl,
            "model_name" to modelName.toString(),
        )
    }

    fun logMediaEvent(
        eventType: AnalyticsEvent,
        source: AgeVerificationSource,
        imageWithPrompt: ImageWithPrompt,
        videoState: SuccessVideoState?,
        useHdVideo: Boolean?,
        vararg additionalMetadata: Pair<String, Any?>
    ) {
        // Video metadata exists only when a video state with a URL is given; when it is absent or
        // has no model name, the model name falls back to the image URL lookup.
        val videoMetadata = videoState?.videoUrl?.let { metadataTracker.getVideoMetadata(it) }
        val imageUrl = imageWithPrompt.image.url

        // Look up model name by video URL for videos, or by image URL for images
        val modelName = videoMetadata?.modelName ?: metadataTracker.getModelNameByImageUrl(imageUrl)

        val metadata = buildList<Pair<String, Any?>> {
            add("source" to source.serverName)
            add("image_url" to imageUrl)
            add("media" to if (videoState != null) "video" else "image")
            // The HD URL is used only when useHdVideo is true and the state has one, while a null
            // useHdVideo sends no URL even for a video; for example, useHdVideo true with
            // hdVideoUrl null sends videoUrl.
            add("video_url" to (if (useHdVideo != null && videoState != null) {
                if (useHdVideo) {
                    videoState.hdVideoUrl ?: videoState.videoUrl
                } else {
                    videoState.videoUrl
                }
            } else {
                null
            }))
            add("video_id" to videoState?.videoId)
            // A blank or empty prompt is logged as null rather than as whitespace.
            add("prompt" to (imageWithPrompt.prompt?.takeIf { it.isNotBlank() }))
            add("post_id" to imageWithPrompt.postId)
            add("user_upload" to imageWithPrompt.isUserUpload().toString())
            add("model_name" to modelName)
            add("mode" to videoMetadata?.mode)
            // Caller pairs go after the fixed keys, and a key repeating one of them stays in the
            // list as a second pair instead of replacing it.
            addAll(additionalMetadata)
        }

        // Each value, null included, is turned into a string here, so absent fields arrive as the
        // text "null".
        analytics.trackWithProperties(
            eventType,
            *metadata.map { (key, value) -> key to value.toString() }.toTypedArray(),
        )
    }

    companion object {
        /** The mode's name as the events carry it; no mode is the normal one. */
        fun animateModeName(mode: AnimateMode?): String = mode?.modeName ?: "normal"
    }
}
