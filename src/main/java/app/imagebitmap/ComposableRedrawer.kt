/*
 * Packs the state, modifier, alpha and color filter into an object usable as a composable lambda.
 * Each invocation passes them unchanged to AppUtils.ImagePreview.
 */
package app.imagebitmap

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import app.scheduler.AppUtils

/**
 * Re-invokes [AppUtils.ImagePreview] with the captured arguments.
 */
class ComposableRedrawer(
    private val state: ImageContentState,
    private val modifier: Modifier,
    private val alpha: Float,
    private val colorFilter: ColorFilter?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppUtils.ImagePreview(state, modifier, alpha, colorFilter)
    }
}
