package app.voice2

import app.analytics.Analytics
import javax.inject.Provider
import app.voice.token.VoiceRepository
import kotlinx.coroutines.CoroutineScope

public class PingManagerProvider(
  private val coroutineScope: Provider<CoroutineScope>,
  private val grokAnalytics: Provider<Analytics>,
  private val grokVoiceRepo: Provider<VoiceRepository>,
) : Provider<PingManager> {
  /**
   * Builds a new PingManager on every call, so job and disconnectSource fields are never shared between
   * instances from separate calls.
   */
  override fun get(): PingManager {
    return PingManager(grokAnalytics.get(), coroutineScope.get(), grokVoiceRepo.get())
  }

  public companion object;
}
