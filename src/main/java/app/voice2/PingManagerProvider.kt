package app.voice2

import app.analytics.Analytics
import app.di.ContextProvider
import app.di.Provider
import app.injection.InstanceSupplier
import app.voice.token.VoiceRepository
import kotlinx.coroutines.CoroutineScope

public class PingManagerProvider(
  private val coroutineScope: ContextProvider<CoroutineScope>,
  private val grokAnalytics: InstanceSupplier<Analytics>,
  private val grokVoiceRepo: InstanceSupplier<VoiceRepository>,
) : Provider<PingManager> {
  /**
   * Builds a new PingManager on every call, so job and connection fields are never shared between
   * instances from separate calls.
   */
  override fun get(): PingManager {
    return PingManager(grokAnalytics.get(), coroutineScope.get(), grokVoiceRepo.get())
  }

  public companion object;
}
