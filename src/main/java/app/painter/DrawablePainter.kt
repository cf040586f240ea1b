package app.painter

import geometry.FloatPacker
import graphics.ColorFilterHolder
import graphics.DrawScopeCanvas
import drawing.DrawScope
import paint.ImageSource
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import com.google.android.gms.internal.measurement.l2_2
import runtime.ComposeSetter
import runtime.RememberObserver
import runtime.MutableSlot
import unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) : ImageSource(), RememberObserver {
    val alpha: MutableSlot<Int> = ComposeSetter.slotOf(0)
    val intrinsicSize: MutableSlot<FloatPacker> = ComposeSetter.slotOf(FloatPacker(IntrinsicSizes.sizeOf(drawable)))
    override val intrinsicSizeValue: Long get() = intrinsicSize.value.packedValue
    val callback = lazy { DrawableInvalidator(this) }
    /**
     * Negative intrinsic dimensions mean the drawable has no size, so bounds are set only when
     * both are non-negative.
     */
    init { if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight) }
    override fun onAbandoned() = onForgotten()
    /**
     * Converts 0..1 alpha to 0..255, clamped; 0.5 gives 128.
     */
    override fun applyAlpha(alpha: Float): Boolean = drawable.setAlpha(l2_2.u((alpha * 255).roundToInt(), 0, 255)).let { true }
    /**
     * Stops animation, hides the drawable and drops the callback so it no longer invalidates or
     * schedules frames.
     */
    override fun onForgotten() { (drawable as? Animatable)?.stop(); drawable.setVisible(false, false); drawable.callback = null }
    override fun applyColorFilter(colorFilter: ColorFilterHolder?): Boolean = drawable.setColorFilter(colorFilter?.filter).let { true }
    /**
     * Attaches the callback before making the drawable visible and starting it, so the first
     * frames reach this painter.
     */
    override fun onRemembered() { drawable.callback = callback.value; drawable.setVisible(true, true); (drawable as? Animatable)?.start() }
    override fun setLayoutDirection(layoutDirection: LayoutDirection) { drawable.setLayoutDirection(when(layoutDirection) { LayoutDirection.Ltr -> 0; LayoutDirection.Rtl -> 1 }) }
    override fun onDraw(drawScope: DrawScope) {
        val canvas = drawScope.drawContext().canvas()
        // read so that drawable invalidations cause a redraw
        alpha.value
        canvas.save()
        // Below API 31 an AnimatedImageDrawable is scaled on the canvas rather than given new
        // bounds; for example, a 100x50 drawable in a 200x100 area is scaled by 2 on each axis.
        // Every other drawable gets bounds rounded to the draw size.
        try { val i = Build.VERSION.SDK_INT; val d = drawable; if (i < 31 && d is AnimatedImageDrawable) canvas.scale(FloatPacker.width(drawScope.size()) / FloatPacker.width(intrinsicSizeValue), FloatPacker.height(drawScope.size()) / FloatPacker.height(intrinsicSizeValue))
                else d.setBounds(0, 0, FloatPacker.width(drawScope.size()).roundToInt(), FloatPacker.height(drawScope.size()).roundToInt()); d.draw(DrawScopeCanvas.nativeCanvas(canvas)) } finally { canvas.restore() }
    }
}
