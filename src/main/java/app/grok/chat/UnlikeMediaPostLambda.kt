/*
 * Unlikes one post through the gateway's shared action wrapper, logging failure or success and
 * reducing a successful response to Unit.
 */
package app.grok.chat

import app.result.Result
import app.result.map
import app.result.onFailure
import kotlinx.coroutines.CoroutineScope
import logging.Logger

internal class UnlikeMediaPostLambda(
    private val gateway: MediaGateway,
    private val postId: String,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Result<Unit> = gateway
        .action(
            operationName = "unlike_media_post",
            block = UnlikeMediaPostCoroutine(postId = postId),
        )
        .onFailure { Logger.d("GrokMediaLikeNetworkDataSource", "Failed to unlike media post $postId", it) }
        .map {
            // Success is logged inside map, so this message appears only when the call succeeded.
            Logger.d("GrokMediaLikeNetworkDataSource", "Successfully unliked media post $postId")
            Unit
        }
}
