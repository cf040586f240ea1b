/*
 * Pages through imagine templates. fetchPage runs the list call on the gateway's ioContext with
 * the requested size and cursor, extractItems maps listed posts to ImagineTemplate, and
 * extractNextKey returns the response cursor.
 */
package app.grok.chat

import app.result.Result
import pellevo.ListMediaPostsResponse
import image.api.model.ImagineTemplate
import image.api.model.TemplateId
import kotlinx.coroutines.withContext
import paging.PageLoader

class MediaPostPagingSource(
    pageSize: Int,
    private val gateway: MediaGateway,
) : PageLoader<ListMediaPostsResponse, ImagineTemplate>(pageSize) {
    override fun extractNextKey(response: ListMediaPostsResponse): String? = response.next_cursor
    override fun extractItems(response: ListMediaPostsResponse): List<ImagineTemplate> = response.posts.mapNotNull {
        // A post without a title is skipped. The post's media_url becomes the video preview, and
        // its original post's media_url, if any, becomes the image preview.
        it.title?.let { atypicalTitle ->
            ImagineTemplate(
                id = TemplateId(it.id),
                title = atypicalTitle,
                prompt = it.prompt,
                mode = it.mode,
                videoPreviewUrl = it.media_url,
                imagePreviewUrl = it.original_post?.media_url,
            )
        }
    }
    override suspend fun fetchPage(
        pageSize: Int,
        cursor: String?,
    ): Result<ListMediaPostsResponse> =
        withContext(gateway.ioContext) {
            ListImagineTemplatesCoroutine(gateway = gateway, pageSize = pageSize, cursor = cursor)(this)
        } as Result<ListMediaPostsResponse>
}
