/*
 * Reloads the upload tooltip flag from preferences into state, showing the tooltip exactly when
 * the stored seen flag reads false.
 */
package app.imagine.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class RefreshUploadTooltipCoroutine(private val viewModel: ImageFeedComponent) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        val hasSeenTooltip = viewModel.preferenceStore.getBoolean("has_seen_image_upload_tooltip")
        viewModel._state.update { state -> state.copy(shouldShowImageUploadTooltip = !hasSeenTooltip) }
    }
}
