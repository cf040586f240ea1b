/*
 * Pushes a bitmap into a video capturer only when both parts of the pair are present, and logs a
 * failed push instead of throwing it.
 */
package app.voice2

import android.graphics.Bitmap
import capture.VideoCapturer
import app.coroutines.runSuspendCatching
import kotlin.coroutines.EmptyCoroutineContext
import logging.Logger

class BitmapFrameProcessor {

  private val TAG = "GrokVoiceVideoTrackManager"

  suspend fun process(
    pair: Pair<VideoCapturer?, Bitmap?>,
  ) {
    val (camera, bitmap) = pair
    // A missing camera or bitmap makes the call a silent no-op.
    if (camera == null || bitmap == null) return
    // The push result is caught as a Result, so an error reaches onFailure for logging.
    runSuspendCatching(EmptyCoroutineContext) {
      BitmapPushTask(camera, bitmap).run()
    }
      .onFailure { error ->
        Logger.withTag(TAG).e(error) {
          "Error pushing bitmap to capturer"
        }
      }
  }
}
