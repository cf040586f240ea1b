/*
 * Feeds bitmaps to BitmapFrameProcessor and checks what reaches a VideoCapturer's
 * CapturerObserver, converting each frame to I420 on arrival.
 */
package app.voice2

import android.graphics.Bitmap
import android.graphics.Color
import capture.VideoCapturer
import kotlinx.coroutines.runBlocking
import livekit.org.webrtc.CapturerObserver
import livekit.org.webrtc.VideoFrame
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BitmapFrameProcessorTest {
    @Test
    fun cameraFramesReachTheVideoTrackAsI420() = runBlocking {
        // Each captured frame is recorded as width, height and its first luma byte.
        val frames = mutableListOf<Triple<Int, Int, Int>>()
        val capturer = VideoCapturer()
        capturer.initialize(null, null, object : CapturerObserver {
            override fun onCapturerStarted(success: Boolean) = Unit
            override fun onCapturerStopped() = Unit
            override fun onFrameCaptured(frame: VideoFrame) {
                val buffer = frame.buffer.toI420()!!
                // Kotlin bytes are signed, so the 0xFF mask turns a byte that reads as -21 back
                // into 235.
                frames += Triple(buffer.width, buffer.height, buffer.dataY.get(0).toInt() and 0xFF)
                // The I420 copy from toI420 is released once read.
                buffer.release()
            }
        })
        // A 4 by 2 all-white bitmap, so the expected frame is 4 by 2.
        val white = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }

        BitmapFrameProcessor().process(PairConstructorRef(capturer, white))
        // With no capturer in the pair nothing is captured, so the list still holds a single
        // frame.
        BitmapFrameProcessor().process(Pair(null, white))

        assertEquals(listOf(Triple(4, 2, 235)), frames)
    }
}
