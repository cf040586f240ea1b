/*
 * Pairs an OutputConfiguration with an optional ImageReader; closing releases the reader, or does
 * nothing when it is null.
 */
package app.camera3

import android.hardware.camera2.params.OutputConfiguration
import android.media.ImageReader

data class CloseableOutputConfiguration(
    val value: OutputConfiguration,
    val backingImageReader: ImageReader?
) : AutoCloseable {
    override fun close() {
        backingImageReader?.close()
    }
}
