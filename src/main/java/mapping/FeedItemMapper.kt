/*
 * Builds one FeedItem per post. The GrokMedia holds the image url and a stable key, and progress
 * is always 1.0. The caller's optional arguments replace the post's like state and video
 * generations.
 */
package mapping

import grok.model.GrokMedia
import image.api.model.FeedItem
import image.api.model.ImagineMediaPost
import image.api.model.VideoGenerations

/**
 * A media post as a feed shows it (PresetFeedRepository's pages): a finished picture keyed by the post's id, after its page's
 * cursor when given, so that a post that comes again on a later page is an item of its own.
 */
object FeedItemMapper {
    fun toFeedItem(h: ImagineMediaPost, a2: VideoGenerations? = null, b: Boolean? = null, s1: String? = null): FeedItem {
        val mainText = h.id
        // For example, id p1 with cursor c9 gives key c9+p1; without a cursor the key is p1.
        val key = if (s1 != null) "$s1+$mainText" else mainText
        val textMetadata = GrokMedia(url = h.imageUrl, itemStableKey = key)
        val isOriginal = b ?: h.isLiked
        // Without a2, the post's own generation, if it has one, becomes the only entry of the
        // second list, and the first list is empty.
        val source = a2 ?: VideoGenerations(emptyList(), listOfNotNull(h.generation))
        return FeedItem(
            image = textMetadata, progress = 1.0F, prompt = h.prompt, fullPrompt = h.prompt, jobId = mainText, isLiked = isOriginal,
            postId = h.id, imagePostId = h.imagePostId, videoGenerations = source,
        )
    }
}
