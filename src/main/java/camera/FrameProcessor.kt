/*
 * Throttles and normalizes camera images. process checks the interval clock and then runs rotation
 * followed by the JPEG round trip, so only images that pass the interval are converted. Each
 * instance keeps its own clock.
 */
package camera

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock
import androidx.camera.core.ImageProxy
import app.camera4.FrameUploadConfig
import java.io.ByteArrayOutputStream

/**
 * Turns camera images into the frames sent to the voice session: at most one every
 * [FrameUploadConfig.frameUploadInterval] ms, upright, JPEG-compressed at [FrameUploadConfig.quality].
 */
class FrameProcessor(private val config: FrameUploadConfig) {
    /**
     * MIN_VALUE marks that no frame has been taken yet, so the first image always passes and is
     * never subtracted from.
     */
    private var lastFrameAt = Long.MIN_VALUE

    /** The frame for [image], or null while the interval since the last frame has not passed. */
    fun process(image: ImageProxy): Bitmap? {
        val now = SystemClock.elapsedRealtime()
        // With a 500 ms interval, a frame at 1000 passes, one at 1300 returns null, and one at
        // 1500 passes because 500 is not below 500. The elapsed-time clock does not follow
        // wall-clock changes.
        if (lastFrameAt != Long.MIN_VALUE && now - lastFrameAt < config.frameUploadInterval) return null
        lastFrameAt = now
        return compress(upright(image.toBitmap(), image.imageInfo.rotationDegrees))
    }

    private fun upright(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
        if (rotationDegrees == 0) return bitmap
        val matrix = Matrix().apply { postRotate(rotationDegrees.toFloat()) }
        // A rotation of 90 or 270 degrees swaps width and height in the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun compress(bitmap: Bitmap): Bitmap {
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, config.quality, it) }.toByteArray()
        // The round trip leaves JPEG loss in the returned bitmap; if decoding fails, the
        // uncompressed upright bitmap is returned instead.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: bitmap
    }
}
