/*
 * Under the session mutex, cancels and clears the retry job so a later launch starts fresh, then
 * closes the connection only if it is available.
 */
package imagine.socket

import image.api.model.ConnectionAvailable
import image.api.model.ConnectionLost
import kotlinx.coroutines.sync.withLock
import logging.Logger

suspend fun StopConnection(manager: ImagineSocketSession) {
    manager.mutex.withLock {
        val count = manager.connectionState.subscriptionCount.value
        Logger.d("SharedImagineSocketMgr", "Connection stop requested. Count: $count")

        manager.session?.cancel()
        manager.session = null

        // A ConnectionConnecting state is left unchanged, and the connection is not closed.
        if ((manager.connectionState.value == ConnectionAvailable)) {
            Logger.d("SharedImagineSocketMgr", "Stopping shared WebSocket connection")
            manager.connection.close()
            manager.connectionState.value = ConnectionLost
        }
    }
}
