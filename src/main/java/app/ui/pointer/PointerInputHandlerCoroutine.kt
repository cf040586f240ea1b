/*
 * Runs the node's pointer input event handler as a suspend call, with the node as receiver.
 */
package app.ui.pointer

import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal class PointerInputHandlerCoroutine(
    private val node: PointerNodeCoordinator
) {
    suspend fun run() {
        val handler: PointerInputEventHandler = node.pointerInputEventHandler
        with(handler) { node.invoke() }
    }
}
