package app.grok.chat

import kotlinx.coroutines.CoroutineScope

class FetchMediaPostAction(private val service: MediaGateway, private val postId: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The label "get_media_post" names this call for runGrpcCall; the post id goes to the
        // coroutine.
        return MediaGateway.runGrpcCall(this.service, "get_media_post", FetchMediaPostCoroutine(this.postId))
    }
}
