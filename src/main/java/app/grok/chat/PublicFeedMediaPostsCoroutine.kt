/*
 * Lists one page of public feed posts on the gateway's I/O context. A feature flag chooses between
 * video and image posts, and ListMediaPostsAction makes the call.
 */
package app.grok.chat

import app.analytics.BooleanFlag
import pellevo.MediaPostSource
import pellevo.MediaPostType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PublicFeedMediaPostsCoroutine(private val service: MediaGateway, private val pageSize: Int, private val collection: String?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The public feed lists videos when the video feed flag is on, images otherwise.
        val mediaType = if (this.service.featureConfig.checkGate(BooleanFlag.ANDROID_IMAGINE_VIDEO_FEED_ENABLED)) MediaPostType.MEDIA_POST_TYPE_VIDEO else MediaPostType.MEDIA_POST_TYPE_IMAGE
        val source = MediaPostSource.MEDIA_POST_SOURCE_PUBLIC
        // The collection value goes into ListMediaPostsAction's cursor slot, next to the call
        // label.
        return withContext(this.service.ioContext, ListMediaPostsAction(this.service, "public_feed_media_posts", this.pageSize, this.collection, source, mediaType))
    }
}
