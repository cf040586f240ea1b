/*
 * Runs the launch check on the session's own coroutine context.
 */
package imagine.socket

import kotlinx.coroutines.withContext

suspend fun StartConnection(manager: ImagineSocketSession) {
    withContext(manager.context) {
        LaunchConnectionJob(manager)
    }
}
