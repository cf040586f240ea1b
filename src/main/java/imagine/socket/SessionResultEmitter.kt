package imagine.socket

import app.grok.realtime.RealtimeResponse

/**
 * Emits a RealtimeResponse to the owning ImagineSocketSession's message flow.
 *
 * @param session The ImagineSocketSession to emit to.
 * @param message The RealtimeResponse to emit.
 */
internal class SessionResultEmitter(
    private val session: ImagineSocketSession,
    private val message: RealtimeResponse
) {
    /**
     * Suspends only when the 64-slot buffer is full and subscribers lag; with DROP_OLDEST it never
     * suspends, the oldest buffered message is discarded instead.
     */
    suspend fun emit() {
        session.messages.emit(message)
    }
}
