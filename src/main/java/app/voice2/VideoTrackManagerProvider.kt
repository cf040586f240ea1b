package app.voice2

import app.camera.CameraSession
import app.di.ContextProvider
import app.di.Provider
import kotlinx.coroutines.CoroutineScope

public class VideoTrackManagerProvider(
  private val coroutineScope: ContextProvider<CoroutineScope>,
  private val roomProvider: Provider<CameraSession>,
) : Provider<VideoTrackManager> {
  /**
   * Builds a new manager on every call. Each one starts its own frame collection in the supplied
   * scope.
   */
  override fun get(): VideoTrackManager {
    return VideoTrackManager(roomProvider.get(), coroutineScope.get())
  }

  public companion object;
}
