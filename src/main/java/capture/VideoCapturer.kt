/*
 * Implements webrtc's capturer interface as a relay only. initialize keeps the observer, start and
 * stop report to it, and dispose forgets it. pushFrame converts an ARGB bitmap to I420 planes and
 * delivers the result. Frames are delivered only between initialize and dispose.
 */
package capture

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import java.nio.ByteBuffer
import livekit.org.webrtc.CapturerObserver
import livekit.org.webrtc.JavaI420Buffer
import livekit.org.webrtc.SurfaceTextureHelper
import livekit.org.webrtc.VideoFrame

/**
 * The voice session's camera track source: a webrtc capturer that is fed bitmaps (the camera
 * frames) instead of reading a camera itself. Frames pushed before the track's capture starts are
 * dropped.
 */
class VideoCapturer : livekit.org.webrtc.VideoCapturer {
    private var observer: CapturerObserver? = null

    override fun initialize(surfaceTextureHelper: SurfaceTextureHelper?, context: Context?, capturerObserver: CapturerObserver?) {
        observer = capturerObserver
    }

    override fun startCapture(width: Int, height: Int, framerate: Int) {
        // Reports success at once, since there is no device to open.
        observer?.onCapturerStarted(true)
    }

    override fun stopCapture() {
        observer?.onCapturerStopped()
    }

    /**
     * Requested formats are ignored; each frame keeps its bitmap's own size.
     */
    override fun changeCaptureFormat(width: Int, height: Int, framerate: Int) = Unit

    override fun dispose() {
        // After this, pushFrame returns early and its frames are dropped.
        observer = null
    }

    override fun isScreencast(): Boolean = false

    /**
     * Converts the bitmap to an I420 frame and hands it to the track.
     */
    fun pushFrame(bitmap: Bitmap) {
        val observer = observer ?: return
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // Rounds up for odd sizes, so a 5x3 bitmap gets 3x2 chroma planes.
        val chromaWidth = (width + 1) / 2
        val chromaHeight = (height + 1) / 2
        val dataY = ByteBuffer.allocateDirect(width * height)
        val dataU = ByteBuffer.allocateDirect(chromaWidth * chromaHeight)
        val dataV = ByteBuffer.allocateDirect(chromaWidth * chromaHeight)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val argb = pixels[y * width + x]
                // Worked values: white (255,255,255) gives Y 235 with U and V 128; black gives Y
                // 16 with U and V 128. toByte keeps the bits of values above 127.
                val r = (argb shr 16) and 0xFF
                val g = (argb shr 8) and 0xFF
                val b = argb and 0xFF
                // BT.601 limited range
                dataY.put(y * width + x, (((66 * r + 129 * g + 25 * b + 128) shr 8) + 16).toByte())
                // Chroma is taken from the top-left pixel of each 2x2 block; for example, pixel
                // (4,2) in a 5-wide bitmap writes chroma index 1*3+2 = 5.
                if (y % 2 == 0 && x % 2 == 0) {
                    val index = (y / 2) * chromaWidth + x / 2
                    // These are absolute puts, so they never move the buffers' positions.
                    dataU.put(index, (((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128).toByte())
                    dataV.put(index, (((112 * r - 94 * g - 18 * b + 128) shr 8) + 128).toByte())
                }
            }
        }
        // The strides equal the plane widths because the rows are packed without padding.
        val buffer = JavaI420Buffer.wrap(width, height, dataY, width, dataU, chromaWidth, dataV, chromaWidth, null)
        // Rotation 0 means the pixels are delivered as they are; the timestamp is monotonic time
        // in nanoseconds.
        val frame = VideoFrame(buffer, 0, SystemClock.elapsedRealtimeNanos())
        observer.onFrameCaptured(frame)
        // Drops this method's reference after delivery; an observer that keeps the frame must
        // retain it itself.
        frame.release()
    }
}
