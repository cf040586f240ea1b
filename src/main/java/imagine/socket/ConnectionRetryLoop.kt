/*
 * Connects the shared socket session in up to three attempts. Each attempt runs under the session
 * mutex, which StopConnection and LaunchConnectionJob also take, so the three cannot interleave.
 * An attempt does nothing if the state is already ConnectionAvailable. Otherwise it sets
 * ConnectionConnecting, connects with the session's listener and waits for the result. A success
 * sends the elapsed time and attempt index to analytics. A failure in either of the first two
 * attempts sleeps outside the lock before the next try.
 */
package imagine.socket

import app.analytics.AnalyticsEvent
import retry.RetryBackoff
import image.api.model.ConnectionAvailable
import image.api.model.ConnectionConnecting
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock
import logging.Logger
import tracking.trackWithProperties

// Two attempts that wait before retrying on failure, then one final attempt.
suspend fun ConnectionRetryLoop(manager: ImagineSocketSession) {
    val backoff =
        RetryBackoff()
    // attempt is 0 or 1 here and is sent as the retry property; the final attempt below reports 2.
    repeat(2) { attempt ->
        val start =
            manager.timeSource.markNow()
        // true (already available or just connected) ends the function at once, while false means
        // this attempt failed and leads to the backoff.
        if (!manager.mutex.withLock {
                if (manager.connectionState.value == ConnectionAvailable) {
                    true
                } else {
                    Logger.d(
                        "SharedImagineSocketMgr",
                        "Attempting connection (attempt ${attempt + 1})",
                    )
                    manager.connectionState.value = ConnectionConnecting
                    manager.connection.connect(manager.socketListener)
                    val result = manager.awaitWithDefaultTimeout()
                    if (result.isFailure) {
                        false
                    } else {
                        val millis =
                            start.elapsedNow().inWholeMilliseconds
                        manager.analytics.trackWithProperties(
                            AnalyticsEvent.IMAGE_FEED_SOCKET_CONNECTION,
                            "millis" to
                                millis.toString(),
                            "retry" to "$attempt",
                        )
                        true
                    }
                }
            }
        ) {
            // Backs off before the next attempt.
            delay(backoff.nextDelayMillis())
        } else {
            return
        }
    }
    val start =
        manager.timeSource.markNow()
    // Example: attempts 0 and 1 fail, each followed by a backoff delay, and this third try runs
    // with no delay before it.
    manager.mutex.withLock {
        if (manager.connectionState.value == ConnectionAvailable) {
            return@withLock
        } else {
            Logger.d("SharedImagineSocketMgr", "Attempting connection (attempt 3)")
            manager.connectionState.value = ConnectionConnecting
            manager.connection.connect(manager.socketListener)
            val result = manager.awaitWithDefaultTimeout()
            // A failure here ends the function with no further delay and no analytics event.
            if (result.isFailure) {
                return@withLock
            } else {
                val millis =
                    start.elapsedNow().inWholeMilliseconds
                manager.analytics.trackWithProperties(
                    AnalyticsEvent.IMAGE_FEED_SOCKET_CONNECTION,
                    "millis" to
                        millis.toString(),
                    "retry" to "2",
                )
                return@withLock
            }
        }
    }
}
