/*
 * Waits five seconds, then has the controller disconnect right away.
 */
package app.feed2

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DelayedDisconnect(private val controller: ImageFeedController) {
    suspend operator fun invoke() {
        delay(5.seconds)
        controller.disconnectNow()
    }
}
