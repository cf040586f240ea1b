package app.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import app.camera2.CameraFacing
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger

/**
 * Helper class for capturing a single frame, correctly oriented.
 */
class LastFrameCaptureHelper {
    var rotationDegrees = 0
    val lastFrame = MutableStateFlow<Bitmap?>(null)
    private var captureRequested = false

    /** True once per requested capture: the analyzer then keeps the current frame in [lastFrame]. */
    fun takeCaptureRequest(): Boolean = synchronized(this) {
        captureRequested.also { captureRequested = false }
    }

    /**
     * Clears the previous frame, requests a new capture and suspends until a frame
     * arrives or the timeout passes.
     * @return the captured bitmap or null on timeout
     */
    suspend fun awaitFrame(timeoutInMs: Long): Bitmap? {
        // Reset before requesting, so the awaiter cannot return a frame from an earlier capture.
        lastFrame.value = null
        // The capture flag is set under this helper's lock, the one takeCaptureRequest reads it under.
        synchronized(this) {
            captureRequested = true
        }
        // On timeout the flag may still be set, so a late frame can still land in lastFrame.
        val frame = withTimeoutOrNull(timeoutInMs) {
            LastFrameAwaiter(helper = this@LastFrameCaptureHelper).run()
        }
        if (frame == null) {
            Log.e(TAG, "Timed out waiting for frame capture")
        }
        return frame
    }

    /**
     * Returns the input bitmap itself when no transform is needed, a new bitmap otherwise, and
     * null if allocation or the parameters fail.
     */
    fun orientBitmap(bitmap: Bitmap, facing: CameraFacing): Bitmap? {
        return try {
            val isRotated = rotationDegrees != 0

            val isFrontFacing = facing == CameraFacing.FRONT

            val matrix = if (isRotated || isFrontFacing) {
                Matrix().apply {
                    if (isFrontFacing) {
                        // Front-camera frames are flipped vertically about the centre, before
                        // rotation, because postScale and postRotate apply in call order.
                        postScale(
                            1f,
                            -1f,
                            bitmap.width / 2f,
                            bitmap.height / 2f,
                        )
                    }

                    if (isRotated) {
                        postRotate(rotationDegrees.toFloat())
                    }
                }
            } else {
                null
            }
            // With filtering on, for example a 640x480 frame rotated 90 comes out as 480x640.
            matrix?.let { Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, it, true) } ?: bitmap
        } catch (e: OutOfMemoryError) {
            Logger.e(TAG, throwable = e) {
                "Failed to allocate bitmap for jpeg image of " + "${bitmap.width}x${bitmap.height}" + " bytes"
            }
            null
        } catch (e: IllegalArgumentException) {
            Logger.e(TAG, throwable = e) {
                "IllegalArgumentException: Invalid bitmap parameters during image conversion"
            }
            null
        }
    }

    companion object
}

private const val TAG = "LastFrameCaptureHelper"
