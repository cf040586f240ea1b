package app.player

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class PlayerEventListener(
    val onEvents: (CompletedStatus, StateOwner) -> Unit,
    private val continuation: CancellableContinuation<Unit>
) : PausedStatus {
    private val cancelled = AtomicBoolean(false)

    override fun onEvents(player: CompletedStatus, events: StateOwner) {
        try {
            if (!cancelled.get()) {
                onEvents.invoke(player, events)
            }
        } catch (t: Throwable) {
            // Set before resuming so later events skip the callback and the continuation is never
            // resumed twice.
            cancelled.set(true)
            continuation.resumeWithException(t)
        }
    }
}
