package app.grok.chat

import pellevo.MediaPostSource
import pellevo.MediaPostType
import kotlinx.coroutines.CoroutineScope

class ListMediaPostsAction(private val service: MediaGateway, private val collection: String, private val pageSize: Int, private val cursor: String?, private val source: MediaPostSource, private val type: MediaPostType) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Here collection is only the call label for MediaGateway.action; the paging and filter values
        // pass through unchanged.
        return this.service.action(this.collection, ListMediaPostsCoroutine(this.pageSize, this.cursor, this.source, this.type))
    }
}
