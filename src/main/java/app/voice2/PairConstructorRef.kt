/*
 * Called like a function, it builds the camera-bitmap Pair that BitmapFrameProcessor.process
 * takes.
 */
package app.voice2

import android.graphics.Bitmap
import capture.VideoCapturer

object PairConstructorRef {
  inline operator fun invoke(camera: VideoCapturer, bitmap: Bitmap): Pair<VideoCapturer, Bitmap> =
    Pair(camera, bitmap)
}
