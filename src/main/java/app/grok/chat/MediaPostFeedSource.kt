/*
 * Only fetchPage is given here: each call runs PublicFeedMediaPostsCoroutine with the requested
 * page size and cursor inside a coroutine scope and returns its outcome cast to the page Result
 * type.
 */
package app.grok.chat

import analytics2.MediaLoggingMetadataTracker
import app.result.Result
import kotlinx.coroutines.coroutineScope
import pellevo.ListMediaPostsResponse

/**
 * The public (preset) feed's posts, page by page (refresh, append), with their logging metadata
 * recorded in [cache].
 */
class MediaPostFeedSource(
    private val gateway: MediaGateway,
    pageSize: Int,
    cache: MediaLoggingMetadataTracker,
) : CachingMediaPostPagingSource(pageSize, cache) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun fetchPage(pageSize: Int, cursor: String?): Result<ListMediaPostsResponse> =
        coroutineScope { PublicFeedMediaPostsCoroutine(gateway, pageSize, cursor)(this) } as Result<ListMediaPostsResponse>
}
