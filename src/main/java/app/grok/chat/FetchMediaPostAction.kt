package app.grok.chat

import kotlinx.coroutines.CoroutineScope

class FetchMediaPostAction(private val gateway: MediaGateway, private val postId: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The label "get_media_post" names this call for MediaGateway.action; the post id goes to the
        // coroutine.
        return this.gateway.action("get_media_post", FetchMediaPostCoroutine(this.postId))
    }
}
