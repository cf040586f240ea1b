/*
 * Moves the dial selection straight to a pointer position. It passes the offset as is, rather than
 * adding it to the dial's stored width and height as the drag step does.
 */
package app.composer

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

/** Moves the dial selection to the given pointer offset. */
class PointerMoveSuspend(
    val dial: SizedLayoutNode,
    val offset: Offset,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DialHelpers.moveToPosition(
            dial.state,
            offset.x,
            offset.y,
            SizedLayoutNode.getPaddingScale(dial),
            dial.enabled,
            dial.sizeState.value,
            dial.animationSpec,
        )
    }
}
