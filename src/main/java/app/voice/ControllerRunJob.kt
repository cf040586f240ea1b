/*
 * Runs the controller's awaitRoomState as a suspending job and returns once that call completes.
 */
package app.voice

class ControllerRunJob(private val controller: DefaultGrokVoiceController) {
    suspend fun run() {
        controller.awaitRoomState()
    }
}
