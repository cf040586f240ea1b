package app.voice2

import app.analytics.Analytics
import app.voice.VoiceConnection
import app.voice.token.VoiceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The job and connection fields are public and mutable with no locking. Callers coordinate their
 * use.
 */
public class PingManager(
  public val analytics: Analytics,
  public val scope: CoroutineScope,
  public val voiceRepo: VoiceRepository,
) {
  public var pingJob: Job? = null
  public var retryJob: Job? = null
  public var connection: VoiceConnection? = null

  /**
   * Each call reloads the voice config, so a changed value applies to the next delay.
   */
  public suspend fun loadWidth(): Int {
    return voiceRepo.loadVoiceConfig().remoteConfig.width
  }

  public suspend fun loadHeight(): Int {
    return voiceRepo.loadVoiceConfig().remoteConfig.height
  }
}
