/*
 * Ensures a media post exists for an item and then awaits repository.awaitResult for its id, which
 * the log messages call liking. With no existingPostId, an image media post is first created with
 * the caption, and its returned post is required to be non-null. Any Failure along the way is
 * written at debug level to every logging sink that accepts Debug and is then returned unchanged.
 * Success always carries the post id that was passed to awaitResult.
 */
package app.grok.chat

import logging.LogLevel
import logging.Logger
import app.media.post.PostId
import app.result.Failure
import app.result.Result
import app.result.Success
import pellevo.CreateMediaPostRequest
import pellevo.MediaPostType
import kotlinx.coroutines.CoroutineScope

internal class LikeMediaLambda(
    private val existingPostId: String?,
    private val repository: MediaGateway,
    private val caption: String?
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<out PostId> {
        // A null id is the only case that creates a post. A non-null id skips creation entirely.
        return if (existingPostId == null) {
            val result = repository.action("create_media_post") { client ->
                client.CreateMediaPost().execute(
                    CreateMediaPostRequest(
                        MediaPostType.MEDIA_POST_TYPE_IMAGE,
                        caption,
                        null,
                    )
                )
            }

            (result as? Failure)?.throwable?.let { error ->
                val sinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
                val message = "Failed to create media post for media $caption"
                // Only sinks whose minLevel is Debug or lower receive the message. With no such
                // sink, the failure is returned without being logged.
                for (sink in sinks) {
                    sink.debug("GrokMediaLikeNetworkDataSource", message, error)
                }
            }

            when (result) {
                is Failure -> result
                is Success -> {
                    val candidate = result.value.post
                    // A successful create with no post is turned into a Failure, so callers never
                    // get a Success without an id.
                    if (candidate == null) {
                        Failure(
                            IllegalStateException("Created media post is null"),
                            "Failed to create media post"
                        )
                    } else {
                        val postId = candidate.id
                        val nestedResult = repository.awaitResult(postId)
                        (nestedResult as? Failure)?.throwable?.let { error ->
                            val sinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
                            val message = "Failed to like created post $postId"
                            for (sink in sinks) {
                                sink.debug("GrokMediaLikeNetworkDataSource", message, error)
                            }
                        }

                        // If awaitResult fails, its Failure is returned even though the post was
                        // already created. Nothing here removes the new post.
                        when (nestedResult) {
                            is Failure -> nestedResult
                            is Success -> Success(PostId(postId))
                        }
                    }
                }
            }
        } else {
            // For an existing id, its Success is rebuilt as Success(PostId(existingPostId)), so
            // the value awaitResult returns is dropped.
            val result = repository.awaitResult(existingPostId)
            (result as? Failure)?.throwable?.let { error ->
                val sinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Debug }
                val message = "Failed to like existing post $existingPostId"
                for (sink in sinks) {
                    sink.debug("GrokMediaLikeNetworkDataSource", message, error)
                }
            }

            when (result) {
                is Failure -> result
                is Success -> Success(PostId(existingPostId))
            }
        }
    }
}
