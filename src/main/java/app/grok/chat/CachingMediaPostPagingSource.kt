/*
 * Turns a page of listed media posts into ImagineMediaPost items. As a side effect, it records
 * per-URL logging metadata in the shared tracker: the video's model name and mode are stored under
 * the video URL, and the preview URL is stored under the image URL.
 */
package app.grok.chat

import analytics2.MediaLoggingMetadataTracker
import analytics2.VideoLoggingMetadata
import pellevo.ListMediaPostsResponse
import image.api.model.ImagineMediaPost
import image.api.model.successVideoState
import image.api.model.toImagineMediaPost
import paging.PageLoader

abstract class CachingMediaPostPagingSource(
    pageSize: Int,
    private val cache: MediaLoggingMetadataTracker,
) : PageLoader<ListMediaPostsResponse, ImagineMediaPost>(pageSize) {
    override fun extractNextKey(response: ListMediaPostsResponse): String? = response.next_cursor

    override fun extractItems(response: ListMediaPostsResponse): List<ImagineMediaPost> {
        // Posts that do not convert are dropped, so a page may yield fewer items than the response
        // lists.
        val mediaPosts = response.posts.mapNotNull { it.toImagineMediaPost() }
        // Records logging metadata for each post's video and preview image.
        mediaPosts.forEach { post ->
            post.generation.successVideoState()?.let {
                val url = it.videoUrl ?: return@let
                // putIfAbsent keeps the first metadata recorded for a URL, so a later page
                // repeating that URL changes nothing.
                cache.videos.putIfAbsent(
                    url,
                    VideoLoggingMetadata(
                        modelName = it.modelName,
                        mode = it.mode
                    )
                )
            }
            val previewUrl = post.previewUrl
            if (previewUrl != null) {
                cache.images.putIfAbsent(
                    post.imageUrl,
                    previewUrl,
                )
            }
        }
        return mediaPosts
    }

    companion object
}
