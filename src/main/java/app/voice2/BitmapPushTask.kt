/*
 * Logs the bitmap's width and height at verbose level, then passes it to the capturer's pushFrame.
 */
package app.voice2

import android.graphics.Bitmap
import capture.VideoCapturer
import logging.Logger

class BitmapPushTask(
  val camera: VideoCapturer,
  val bitmap: Bitmap,
) {

  suspend fun run() {
    Logger.v { "Pushing bitmap to capturer: ${bitmap.width}x${bitmap.height}" }
    camera.pushFrame(bitmap)
  }
}
