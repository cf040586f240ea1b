/*
 * Fetches one page of liked image media posts. It runs ListMediaPostsAction with the given limit
 * and cursor under the list_liked_media_posts action name.
 */
package app.grok.chat

import pellevo.MediaPostSource
import pellevo.MediaPostType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class ListLikedMediaLambda(
    private val repository: MediaGateway,
    private val limit: Int,
    private val cursor: String?
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // The listing runs on the gateway's ioContext, whatever dispatcher the caller is on.
        return withContext(repository.ioContext) {
            ListMediaPostsAction(
                repository,
                "list_liked_media_posts",
                limit,
                cursor,
                MediaPostSource.MEDIA_POST_SOURCE_LIKED,
                MediaPostType.MEDIA_POST_TYPE_IMAGE,
            ).invoke(this)
        }
    }
}
