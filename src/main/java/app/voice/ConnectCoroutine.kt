/*
 * Waits for the controller's next session. When not forced, it preloads that session. When forced,
 * it activates the session, but only while the controller is connected. Each path then launches
 * the post-session step with a matching flag.
 */
package app.voice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectCoroutine(private val service: DefaultGrokVoiceController, private val force: Boolean): suspend (CoroutineScope) -> Unit  {
    override suspend fun invoke(scope: CoroutineScope) {
        val nextSession = service.awaitSession()
        if (!force) {
            service.sessionHolder.preload(nextSession)
            service.scope.launch(block = PostSessionCoroutine(service, false))
            return
        }
        if (service.getConnectionState() != ConnectionStatus.Connected) {
            return
        }
        service.sessionHolder.activate(nextSession)
        service.scope.launch(block = PostSessionCoroutine(service, true))
    }
}
