package app.grok.chat

import kotlinx.coroutines.CoroutineScope

class LikeMediaPostAction(private val service: MediaGateway, private val postId: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The label "like_media_post" names this call for MediaGateway.action, which runs the like
        // coroutine.
        return this.service.action("like_media_post", LikeMediaPostCoroutine(this.postId))
    }
}
