package app.grok.chat

import pellevo.MediaPostSource
import pellevo.MediaPostType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ListImagineTemplatesCoroutine(private val service: MediaGateway, private val pageSize: Int, private val collection: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val source = MediaPostSource.MEDIA_POST_SOURCE_PUBLIC
        val type = MediaPostType.MEDIA_POST_TYPE_TEMPLATE
        // Runs on the service's I/O context. Public template posts are listed under the label
        // "list_imagine_templates", and collection fills the cursor slot.
        return withContext(this.service.ioContext, ListMediaPostsAction(this.service, "list_imagine_templates", this.pageSize, this.collection, source, type))
    }
}
