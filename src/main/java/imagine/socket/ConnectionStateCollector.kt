package imagine.socket

import image.api.model.ConnectionAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Suspends until the connection state of an ImagineSocketSession becomes [ConnectionAvailable].
 */
internal class ConnectionStateCollector(
    private val scope: CoroutineScope,
    private val session: ImagineSocketSession
) {
    /**
     * Returns at the first ConnectionAvailable, immediately if already available. Without an outer
     * timeout it can wait forever.
     */
    suspend fun collect() {
        session.connectionState.first {
            it == ConnectionAvailable
        }
    }
}
