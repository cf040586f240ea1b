package app.image2

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.ProduceStateScope
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import grok.model.GrokMedia
import images.displayUrl

/** The main media's picture's width over its height once the image loader has it, into [state]. */
suspend fun loadAspectRatio(
    state: ProduceStateScope<Float>,
    context: Context,
    media: GrokMedia,
    resources: Resources,
) {
    val result = SingletonImageLoader.get(context)
        .execute(
            ImageRequest.Builder(context).apply {
                data(media.displayUrl())
            }.build(),
        )
    // A null result skips conversion, leaving width and height at 0.
    val drawable = result.image?.let { it.asDrawable(resources) }
    // For example, 1080 by 1920 gives 0.5625. A drawable with no intrinsic size reports -1, which
    // the > 0 check also rejects.
    val width = drawable?.intrinsicWidth ?: 0
    val height = drawable?.intrinsicHeight ?: 0
    // Falls back to a fixed ratio when the image has no usable size.
    state.value =
        if (width > 0 && height > 0) width.toFloat() / height
        else 0.6744186f
}
