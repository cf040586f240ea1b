/*
 * Stores the upload tooltip as seen in preferences without touching the component's state.
 */
package app.imagine.feed

import kotlinx.coroutines.CoroutineScope

class MarkUploadTooltipSeenCoroutine(private val viewModel: ImageFeedComponent) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.preferenceStore.putBoolean("has_seen_image_upload_tooltip", true)
    }
}
