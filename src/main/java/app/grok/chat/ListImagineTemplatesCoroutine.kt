package app.grok.chat

import pellevo.MediaPostSource
import pellevo.MediaPostType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ListImagineTemplatesCoroutine(private val gateway: MediaGateway, private val pageSize: Int, private val cursor: String?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val source = MediaPostSource.MEDIA_POST_SOURCE_PUBLIC
        val type = MediaPostType.MEDIA_POST_TYPE_TEMPLATE
        // Runs on the gateway's I/O context. Public template posts are listed under the label
        // "list_imagine_templates".
        return withContext(this.gateway.ioContext, ListMediaPostsAction(this.gateway, "list_imagine_templates", this.pageSize, this.cursor, source, type))
    }
}
