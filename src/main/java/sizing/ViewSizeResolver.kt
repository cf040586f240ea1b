/*
 * Gives Coil the target size of an ImageView, optionally minus its padding. size() returns right
 * away if the view can already be measured; otherwise it suspends and retries on each pre-draw
 * pass until a size appears, then removes its listener. Cancelling the coroutine also removes the
 * listener.
 */
package sizing

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import coil3.size.Dimension
import coil3.size.Size
import coil3.size.SizeResolver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ViewSizeResolver(
    private val view: ImageView,
    private val subtractPadding: Boolean,
) : SizeResolver {
    override suspend fun size(): Size {
        val size = measureSize()
        if (size != null) {
            return size
        }

        // Slow path: wait for the view to be laid out.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener =
                object : ViewTreeObserver.OnPreDrawListener {
                    // A guard against resuming the continuation twice if onPreDraw runs again
                    // before the listener is removed.
                    private var isResumed = false

                    override fun onPreDraw(): Boolean {
                        val measured = measureSize()
                        if (measured != null) {
                            // The listener is removed as soon as a size is found, so later draw
                            // passes do no extra work.
                            viewTreeObserver.removePreDrawListenerSafe(this)
                            if (!isResumed) {
                                isResumed = true
                                continuation.resume(measured)
                            }
                        }
                        // The pre draw pass must continue to allow the view to be laid out until it is drawn.
                        return true
                    }
                }
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            continuation.invokeOnCancellation {
                // Avoid leaking the listener if the coroutine is cancelled.
                viewTreeObserver.removePreDrawListenerSafe(preDrawListener)
            }
        }
    }

    private fun measureSize(): Size? {
        val paddingX = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        val paddingY = if (subtractPadding) view.paddingTop + view.paddingBottom else 0

        // A missing layoutParams is treated as -1, the same value as MATCH_PARENT, so the measured
        // width is used.
        val width = resolveDimension(
            layoutSize = view.layoutParams?.width ?: -1,
            measuredSize = view.width,
            paddingSize = paddingX
        ) ?: return null

        val height = resolveDimension(
            layoutSize = view.layoutParams?.height ?: -1,
            measuredSize = view.height,
            paddingSize = paddingY
        ) ?: return null

        return Size(width, height)
    }

    /**
     * When the captured observer is no longer alive, the listener is removed from the view's
     * current observer instead.
     */
    private fun ViewTreeObserver.removePreDrawListenerSafe(victim: ViewTreeObserver.OnPreDrawListener) {
        if (isAlive) {
            removeOnPreDrawListener(victim)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(victim)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ViewSizeResolver &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int = view.hashCode() * 31 + subtractPadding.hashCode()

    private companion object {
        // WRAP_CONTENT maps to Undefined. Otherwise a positive explicit size minus padding is used
        // first; for example, a width of 300 with 20 of padding gives 280. Next comes the measured
        // size minus padding. If neither is positive, null is returned, which sends size() to the
        // slow path.
        private fun resolveDimension(
            layoutSize: Int,
            measuredSize: Int,
            paddingSize: Int,
        ): Dimension? {
            return when {
                layoutSize == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined
                layoutSize - paddingSize > 0 -> Dimension(layoutSize - paddingSize)
                measuredSize - paddingSize > 0 -> Dimension(measuredSize - paddingSize)
                else -> null
            }
        }
    }
}
