/*
 * Persists that the image upload tooltip was seen and hides it in the component's state at once,
 * so the stored preference and the visible flag agree.
 */
package app.imagine.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class DismissUploadTooltipCoroutine(private val viewModel: ImageFeedComponent) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.preferenceStore.putBoolean("has_seen_image_upload_tooltip", true)
        viewModel._state.update { current -> current.copy(shouldShowImageUploadTooltip = false) }
    }
}
