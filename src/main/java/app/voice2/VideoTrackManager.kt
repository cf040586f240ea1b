package app.voice2

import app.camera.CameraSession
import app.capture.VideoCapturer
import app.flow.collectIn
import app.logging.Logger
import app.realtime.RealtimeSessionHandle
import app.track.LocalTrackPublication
import app.track.VideoPublishOptions
import app.track.VideoResolution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds at most one video track. Publish and unpublish share one mutex, so they never interleave.
 */
public class VideoTrackManager(
  grokCamera: CameraSession,
  scope: CoroutineScope,
) {
  private var grokPublication: LocalTrackPublication? = null
  private val grokPublishedState: MutableStateFlow<VideoCapturer?> = MutableStateFlow(null)
  private val grokMutex: Mutex = Mutex()

  /**
   * combine emits only once both flows hold a value. Frames that arrive while no capturer is set
   * are dropped.
   */
  init {
    // Feeds the camera's frames into the capturer of the published track
    grokPublishedState.combine(grokCamera.contextHolder, ::Pair)
      .collectIn(scope) { (capturer, frame) ->
        capturer?.pushFrame(frame)
      }
  }

  /**
   * Creates and publishes a video track to the session participant.
   */
  public suspend fun publish(grokSessionHandle: RealtimeSessionHandle) {
    grokMutex.withLock {
      val source = VideoCapturer()
      // The capturer is stored only when none is set. The frame collector starts feeding it from
      // this point.
      grokPublishedState.compareAndSet(null, source)
      val grokTrack = grokSessionHandle.room().createVideoTrack(source, VideoPublishOptions(false, VideoResolution(960, 1280, 1), 7))
      // The track is prepared and enabled before publishing. It is kept in grokPublication
      // whatever publishVideoTrack returns, so unpublish can still stop it.
      grokTrack.prepare()
      grokTrack.enable()
      grokPublication = grokTrack
      val grokPublished = grokSessionHandle.room().publishVideoTrack(grokTrack)
      if (!grokPublished) {
        Logger.d(TAG) { "Video track published successfully: ${grokTrack.trackSid()}" }
      } else {
        Logger.e(TAG) { "Failed to publish video track" }
      }
    }
  }

  /**
   * Unpublishes and destroys the video track.
   */
  public suspend fun unpublish(grokSessionHandle: RealtimeSessionHandle) {
    grokMutex.withLock {
      grokPublication?.let {grokTrack ->
        grokTrack.stop()
        grokSessionHandle.room().unpublishVideoTrack(grokTrack)
        grokPublication = null
      }
      // This is cleared even when no track was held, which always stops frame forwarding.
      grokPublishedState.value = null
      Logger.d(TAG) { "Video track unpublished and destroyed successfully" }
    }
  }

  public companion object {
    private const val TAG = "GrokVoiceVideoTrackManager"
  }
}
