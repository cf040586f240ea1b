/*
 * Turns a Media3 player listener into a suspending observation that never resumes normally. The
 * listener stays registered until the coroutine is cancelled.
 */
package app.player

import androidx.media3.common.Player
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Hands every batch of [player]'s events to [onEvents] until the caller is cancelled; it never returns
 * normally. An exception thrown by [onEvents] ends the observation and is thrown here.
 */
suspend fun observeEvents(player: Player, onEvents: (Player, Player.Events) -> Unit): Nothing =
    suspendCancellableCoroutine { continuation ->
        val listener = PlayerEventListener(onEvents, continuation)
        player.addListener(listener)
        // Removing the listener on cancellation stops the player from keeping the listener, and
        // the continuation it captures, once the caller stops.
        continuation.invokeOnCancellation { player.removeListener(listener) }
    }

/** Runs [onChange] on every change of [player] until the caller is cancelled; never returns normally. */
suspend fun awaitPlayerReady(player: Player, onChange: () -> Unit): Nothing =
    observeEvents(player) { _, _ -> onChange() }
