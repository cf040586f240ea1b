/*
 * Adapts an Android Drawable to a Compose Painter and ties its callbacks and animation to the
 * composition lifecycle. When remembered, it attaches a DrawableInvalidator, shows the drawable
 * and starts it if it is animatable. When forgotten or abandoned, it undoes all three steps.
 * Invalidations bump alpha, which onDraw reads, so Compose redraws.
 */
package app.painter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * This is an invalidation counter, not an opacity: only its changes matter.
     */
    val alpha: MutableState<Int> = mutableStateOf(0)
    val drawableIntrinsicSize: MutableState<Size> = mutableStateOf(IntrinsicSizes.sizeOf(drawable))
    override val intrinsicSize: Size get() = drawableIntrinsicSize.value
    val callback = lazy { DrawableInvalidator(this) }
    /**
     * An intrinsic size below zero means the drawable has none, so the bounds are left for onDraw
     * to set.
     */
    init { if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight) }
    override fun onAbandoned() = onForgotten()
    /**
     * Maps 0..1 onto 0..255. For example, 0.5 gives 127.5, which rounds to 128.
     */
    override fun applyAlpha(alpha: Float): Boolean = drawable.setAlpha((alpha * 255).roundToInt().coerceIn(0, 255)).let { true }
    override fun onForgotten() { (drawable as? Animatable)?.stop(); drawable.setVisible(false, false); drawable.callback = null }
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean = drawable.setColorFilter(colorFilter?.asAndroidColorFilter()).let { true }
    override fun onRemembered() { drawable.callback = callback.value; drawable.setVisible(true, true); (drawable as? Animatable)?.start() }
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean = drawable.setLayoutDirection(when(layoutDirection) { LayoutDirection.Ltr -> 0; LayoutDirection.Rtl -> 1 })
    override fun DrawScope.onDraw() = drawIntoCanvas { canvas ->
        // read so that drawable invalidations cause a redraw
        alpha.value
        canvas.save()
        // Below API 31, an AnimatedImageDrawable is scaled on the canvas rather than resized. For
        // example, drawing at 200x100 with an intrinsic size of 100x50 scales by 2 on both axes.
        // Other drawables get bounds set to the rounded draw size, and finally restores the canvas
        // even if drawing throws.
        try { val i = Build.VERSION.SDK_INT; val d = drawable; if (i < 31 && d is AnimatedImageDrawable) canvas.scale(size.width / intrinsicSize.width, size.height / intrinsicSize.height)
                else d.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt()); d.draw(canvas.nativeCanvas) } finally { canvas.restore() }
    }
}
