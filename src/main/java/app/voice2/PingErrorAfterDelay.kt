/*
 * Waits the configured ping logging timeout, then tracks a ping-error event, unless cancelPingJob
 * cancels it first.
 */
package app.voice2

import app.analytics.AnalyticsEvent
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

public suspend fun pingErrorAfterDelay(manager: PingManager) {
  delay(manager.loadHeight().milliseconds)
  manager.analytics.track(AnalyticsEvent.VOICE_MODE_PING_ERROR)
}
