/*
 * Builds a new VideoTrackManager on each get, with the camera from roomProvider; each instance
 * starts its own frame collector.
 */
package app.voice2

import app.camera.CameraApi
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

public class VideoTrackManagerProvider(
  private val coroutineScope: Provider<CoroutineScope>,
  private val roomProvider: Provider<out CameraApi>,
) : Provider<VideoTrackManager> {
  override fun get(): VideoTrackManager {
    return VideoTrackManager(roomProvider.get(), coroutineScope.get())
  }

  public companion object;
}
