/*
 * Passes the requested enabled flag to the controller's setEnabled and does nothing else.
 */
package app.voice

import kotlinx.coroutines.CoroutineScope

class ToggleCoroutine(private val service: DefaultGrokVoiceController, private val enabled: Boolean): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            service.setEnabled(enabled)
    }
}
