/*
 * Fetches one media post by id on the gateway's ioContext, converts it to an ImagineMediaPost, and
 * logs success or failure at debug level before returning the Result.
 */
package app.grok.chat

import app.media.post.PostId
import app.result.Result
import app.result.mapNotNull
import app.result.onFailure
import app.result.onSuccess
import image.api.model.ImagineMediaPost
import image.api.model.toImagineMediaPost
import kotlinx.coroutines.withContext
import logging.Logger
import pellevo.GetMediaPostResponse

class MediaPostRepository(
    private val gateway: MediaGateway,
) {

    suspend fun fetchMediaPost(postId: PostId): Result<ImagineMediaPost> {
        val imagineMediaPostResult = withContext(gateway.ioContext) {
            FetchMediaPostAction(gateway = gateway, postId = postId.value)(this)
        }.let { it as Result<GetMediaPostResponse> }
            .mapNotNull { it.post?.toImagineMediaPost() }
        // Both callbacks only log, and the Result is returned unchanged, so callers still handle a
        // failure themselves.
        imagineMediaPostResult.onSuccess {
            Logger.d("ImagineMediaPostRepository", "Successfully fetched media post: $postId")
        }
        imagineMediaPostResult.onFailure { Logger.d("ImagineMediaPostRepository", "Failed to fetch media post: $postId", it) }
        return imagineMediaPostResult
    }
    companion object
}
