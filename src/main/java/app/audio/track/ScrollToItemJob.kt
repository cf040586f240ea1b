/*
 * Animates toward the scroller's own current state for a positive offset, snaps to the item at
 * zero, and does nothing when negative.
 */
package app.audio.track

import app.anim.AnimatedScroller
import app.util2.ComposableNode

class ScrollToItemJob(
    val offset: Float,
    val owner: AnimatedScroller,
    val item: ComposableNode
) {
    suspend fun run() {
        if (offset > 0f) {
            owner.animateTo(offset, owner.state.value)
        }
        if (offset == 0f) {
            owner.snapTo(item)
        }
    }
}
