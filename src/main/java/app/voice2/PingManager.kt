package app.voice2

import app.analytics.Analytics
import app.voice.NotificationKind
import app.voice.token.VoiceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The job and disconnectSource fields are public and mutable with no locking. Callers coordinate their
 * use.
 */
public class PingManager(
  public val analytics: Analytics,
  public val scope: CoroutineScope,
  public val voiceRepo: VoiceRepository,
) {
  public var pingJob: Job? = null
  public var retryJob: Job? = null
  public var disconnectSource: NotificationKind? = null

  /**
   * Each call reloads the voice config, so a changed value applies to the next delay.
   */
  public suspend fun loadWidth(): Int {
    return voiceRepo.loadVoiceConfig().remoteConfig.disconnectLoggingTimeoutMs
  }

  public suspend fun loadHeight(): Int {
    return voiceRepo.loadVoiceConfig().remoteConfig.pingLoggingTimeoutMs
  }

  /**
   * A server ping arrived: the ping-error timer starts again (pingErrorAfterDelay).
   */
  public fun cancelPingJob() {
    pingJob?.cancel()
    pingJob = scope.launch { pingErrorAfterDelay(this@PingManager) }
  }

  /**
   * An intended disconnect: the room's disconnect that follows within the disconnect timeout is
   * reported with this source (clearPendingAfterDelay).
   */
  public fun onDisconnect(source: NotificationKind) {
    disconnectSource = source
    retryJob = scope.launch { clearPendingAfterDelay(this@PingManager) }
  }
}
