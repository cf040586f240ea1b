/*
 * Removes a like from one media post by id through the MediaClient's Unlike call.
 */
package app.grok.chat

import pellevo.MediaClient
import pellevo.UnlikeMediaPostRequest

class UnlikeMediaPostCoroutine(private val postId: String) : suspend (MediaClient) -> Any? {
    override suspend fun invoke(mediaClient: MediaClient): Any? {
        return mediaClient.Unlike().execute(UnlikeMediaPostRequest(this.postId))
    }
}
