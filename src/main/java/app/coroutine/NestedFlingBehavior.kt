/*
 * Lets a scroll state take part in nested scrolling. Leftover scroll deltas and fling velocity are
 * fed to the state, and the amount it used is returned. Both methods return zero while reverse is
 * false.
 */
package app.coroutine

import app.nestedscroll.NestedScrollHandler
import app.unit.FlingVelocity

class NestedFlingBehavior(
    val scrollState: ScrollState,
    var reverse: Boolean
) : NestedScrollHandler {

    override fun consumeVelocity(
        consumed: Long,
        source: Int,
        available: Long
    ): Long {
        // nothing is taken while a scroll is already running
        return if (reverse) {
            if (scrollState.scrollable.isScrollInProgress) {
                0L
            } else scrollState.toOffset(
                scrollState.reverseIfNeeded(
                    scrollState.scrollable.dispatchRawDelta(
                        scrollState.reverseIfNeeded(scrollState.toFloat(available))
                    )
                )
            )
        } else {
            0L
        }
    }

    override suspend fun consumeFling(
        consumed: Long,
        available: Long
    ): FlingVelocity {
        // The result is available minus what doFlingAnimation reports. While a fling is running,
        // nothing is subtracted, so all of available is returned. Example: available 1000 and 800
        // used give 200.
        val left = if (reverse) {
            FlingVelocity.minus(
                available,
                if (scrollState.isFlinging) 0L else scrollState.doFlingAnimation(available).packedValue
            )
        } else {
            0L
        }
        return FlingVelocity(left)
    }
}
