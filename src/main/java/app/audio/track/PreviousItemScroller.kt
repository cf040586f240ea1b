/*
 * Animates the scroller toward the second-to-last node of the shared list, passing the current
 * volume float as the animation's first argument.
 */
package app.audio.track

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.anim.AnimatedScroller
import app.util2.ComposableNode

class PreviousItemScroller(
    val owner: AnimatedScroller,
    val listState: MutableState<List<ComposableNode>>,
    val volume: MutableFloatState
) {
    suspend fun run() {
        if (listState.value.size <= 1) return
        owner.animateTo(volume.floatValue, listState.value[listState.value.size - 2])
    }
}
