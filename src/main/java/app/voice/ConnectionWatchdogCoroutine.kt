/*
 * Runs the controller's room-state observation as its own suspending task.
 */
package app.voice

class ConnectionWatchdogCoroutine(private val controller: DefaultGrokVoiceController) {
    suspend fun run() {
        controller.observeRoomState()
    }
}
