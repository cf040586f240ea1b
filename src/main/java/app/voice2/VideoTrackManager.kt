/*
 * Publishes one camera-fed video track at a time to a room's local participant, and tears it down
 * again. A state flow holds the current capturer. The init collector pairs that capturer with each
 * camera result and hands the pair to BitmapFrameProcessor. publish and unpublish run under one
 * mutex, so the stored track and the capturer change together.
 */
package app.voice2

import app.camera.CameraApi
import capture.VideoCapturer
import app.flow.collectIn
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.VideoCaptureParameter
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class VideoTrackManager(
  grokCamera: CameraApi,
  scope: CoroutineScope,
) {
  /**
   * Track that is currently published; null before the first publish and after unpublish.
   */
  private var grokPublication: LocalVideoTrack? = null
  private val grokPublishedState: MutableStateFlow<VideoCapturer?> = MutableStateFlow(null)
  private val grokMutex: Mutex = Mutex()

  init {
    // Feeds the camera's frames into the capturer of the published track
    grokPublishedState.combine(grokCamera.resultState, ::Pair)
      .collectIn(scope) { pair -> BitmapFrameProcessor().process(pair) }
  }

  /**
   * Creates and publishes a video track to the session participant.
   */
  public suspend fun publish(grokSessionHandle: Room) {
    // The lock keeps publish and unpublish from interleaving, and any earlier track is stopped and
    // unpublished before its replacement is built.
    grokMutex.withLock {
      grokPublication?.let { grokTrack ->
        grokTrack.stop()
        grokSessionHandle.localParticipant.unpublishTrack(grokTrack)
      }
      val source = VideoCapturer()
      // The capturer replaces any earlier one. The frame collector starts feeding it from
      // this point.
      grokPublishedState.value = source
      val grokTrack = grokSessionHandle.localParticipant.createVideoTrack(capturer = source, options = LocalVideoTrackOptions(captureParams = VideoCaptureParameter(960, 1280, 1)))
      grokTrack.startCapture()
      grokTrack.enabled = true
      // Stored before publishing, so a failed publish still leaves the track for the next publish
      // or unpublish to stop.
      grokPublication = grokTrack
      val grokPublished = grokSessionHandle.localParticipant.publishVideoTrack(grokTrack)
      if (grokPublished) {
        Logger.d(TAG) { "Video track published successfully: ${grokTrack.sid}" }
      } else {
        Logger.e(TAG) { "Failed to publish video track" }
      }
    }
  }

  /**
   * Unpublishes and destroys the video track.
   */
  public suspend fun unpublish(grokSessionHandle: Room) {
    grokMutex.withLock {
      grokPublication?.let {grokTrack ->
        grokTrack.stop()
        grokSessionHandle.localParticipant.unpublishTrack(grokTrack)
        grokPublication = null
      }
      // Cleared even when no track was stored, so the collector's next pairs carry a null
      // capturer.
      grokPublishedState.value = null
      Logger.d(TAG) { "Video track unpublished and destroyed successfully" }
    }
  }

  public companion object {
    private const val TAG = "GrokVoiceVideoTrackManager"
  }
}
