/*
 * Adapts a callback to Media3's Player.Listener. Each events batch is passed to onEvents until the
 * callback throws. The error then resumes the continuation, and later batches are ignored.
 */
package app.player

import androidx.media3.common.Player
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class PlayerEventListener(
    val onEvents: (Player, Player.Events) -> Unit,
    private val continuation: CancellableContinuation<Nothing>
) : Player.Listener {
    /**
     * Set when the callback fails, so the continuation is resumed with an exception only once.
     */
    private val cancelled = AtomicBoolean(false)

    override fun onEvents(player: Player, events: Player.Events) {
        try {
            if (!cancelled.get()) {
                onEvents.invoke(player, events)
            }
        } catch (t: Throwable) {
            cancelled.set(true)
            continuation.resumeWithException(t)
        }
    }
}
