package app.ui.pointer

import android.view.MotionEvent

/**
 * Can be passed wherever a (MotionEvent) -> Unit is expected; variant never changes the result.
 */
internal class OnTouchEventHandler(
    private val owner: AndroidTouchOwner,
    private val variant: Int
) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        // Both variants forward the event the same way.
        if (variant == 0) {
            owner.onTouchEvent(event)
        } else {
            owner.onTouchEvent(event)
        }
    }
}
