package app.image2

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.ProduceStateScope
import app.model.MediaItem
import app.task2.ImageDataMapper
import com.google.firebase.messaging.r_2
import K8.c_2
import x8.d_2

private suspend fun loadAspectRatio(
    state: ProduceStateScope<Float>,
    context: Context,
    media: MediaItem,
    resources: Resources,
) {
    val result = r_2(context).i()
        .b(
            d_2(context).apply {
                c = ImageDataMapper.toImageData(media)
            }.a(),
        )
    // A null result skips conversion, leaving width and height at 0.
    val drawable = result.a()?.let { c_2.r(it, resources) }
    // For example, 1080 by 1920 gives 0.5625. A drawable with no intrinsic size reports -1, which
    // the > 0 check also rejects.
    val width = drawable?.intrinsicWidth ?: 0
    val height = drawable?.intrinsicHeight ?: 0
    // Falls back to a fixed ratio when the image has no usable size.
    state.value =
        if (width > 0 && height > 0) width.toFloat() / height
        else 0.6744186f
}
