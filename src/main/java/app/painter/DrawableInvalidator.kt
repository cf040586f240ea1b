/*
 * Forwards a drawable's invalidation and scheduling callbacks to a DrawablePainter and a shared
 * handler.
 */
package app.painter

import android.graphics.drawable.Drawable

class DrawableInvalidator(val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        // Bumping the counter that onDraw reads makes Compose redraw, and the size is measured
        // again.
        painter.alpha.value++
        painter.drawableIntrinsicSize.value = IntrinsicSizes.sizeOf(painter.drawable)
    }
    override fun scheduleDrawable(d: Drawable, what: Runnable, l: Long) {
        IntrinsicSizes.handler.value.postAtTime(what, l)
    }
    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        IntrinsicSizes.handler.value.removeCallbacks(what)
    }
}
