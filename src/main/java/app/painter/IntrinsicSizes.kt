/*
 * Measures a drawable for Compose, and creates one main-looper Handler lazily on first use.
 */
package app.painter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

/** The drawable's own size (unspecified when it has none) and the main-thread handler its animation frames post to. */
object IntrinsicSizes {
    val handler = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    /**
     * Both dimensions must be non-negative. A drawable that reports -1 for either one, such as a
     * plain colour drawable, yields Size.Unspecified.
     */
    fun sizeOf(drawable: Drawable): Size =
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
}
