/*
 * After the disconnect logging timeout from the voice config, clears the manager's retryJob
 * reference.
 */
package app.voice2

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

public suspend fun clearPendingAfterDelay(manager: PingManager) {
  delay(manager.loadWidth().milliseconds)
  manager.retryJob = null
}
