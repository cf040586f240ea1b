/*
 * Builds a paged list request from the given page size, cursor, source and type, then runs it
 * through the MediaClient's ListMediaPosts call.
 */
package app.grok.chat

import pellevo.ListMediaPostsFilter
import pellevo.ListMediaPostsRequest
import pellevo.MediaClient
import pellevo.MediaPostSource
import pellevo.MediaPostType

class ListMediaPostsCoroutine(private val pageSize: Int, private val cursor: String?, private val source: MediaPostSource, private val type: MediaPostType) : suspend (MediaClient) -> Any? {
    override suspend fun invoke(client: MediaClient): Any? {
        val filter = ListMediaPostsFilter(source = this.source, media_type = this.type)
        // A null cursor goes straight into the request.
        val request = ListMediaPostsRequest(this.pageSize, this.cursor, filter)
        return client.ListMediaPosts().execute(request)
    }
}
