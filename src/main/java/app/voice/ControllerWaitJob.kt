/*
 * Runs the controller's stopServiceAndDisconnect as a suspending job and returns when it
 * completes.
 */
package app.voice

internal class ControllerWaitJob(private val controller: DefaultGrokVoiceController) {
    suspend fun run() {
        controller.stopServiceAndDisconnect()
    }
}
