/*
 * Fetches one media post by id through the MediaClient's GetMediaPost call and returns whatever
 * execute yields.
 */
package app.grok.chat

import pellevo.GetMediaPostRequest
import pellevo.MediaClient

class FetchMediaPostCoroutine(private val postId: String) : suspend (MediaClient) -> Any? {
    override suspend fun invoke(mediaClient: MediaClient): Any? {
        return mediaClient.GetMediaPost().execute(GetMediaPostRequest(this.postId))
    }
}
