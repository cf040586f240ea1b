/*
 * Likes one media post by id through the MediaClient's Like call and returns whatever execute
 * yields.
 */
package app.grok.chat

import pellevo.LikeMediaPostRequest
import pellevo.MediaClient

class LikeMediaPostCoroutine(private val postId: String) : suspend (MediaClient) -> Any? {
    override suspend fun invoke(mediaClient: MediaClient): Any? {
        return mediaClient.Like().execute(LikeMediaPostRequest(this.postId))
    }
}
