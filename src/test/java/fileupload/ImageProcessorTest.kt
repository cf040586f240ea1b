/*
 * Checks `ImageProcessor.processImage` on images written to the cache directory. `image` writes a
 * blank PNG of the given size and returns its file Uri, and `size` decodes the returned bytes to a
 * width and height. The output is JPEG. A large image is scaled so that its long side is 1500 with
 * the aspect ratio kept, a small image keeps its size, and a photo's EXIF orientation is applied.
 */
package fileupload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.ChatFixture
import testing.ChatGrpc

/** The image an upload sends: re-encoded as JPEG with its long side brought down to the upload limit (1500 px by default). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageProcessorTest {
    private val fixture = ChatFixture(ChatGrpc())
    private val processor = ImageProcessor(fixture.context, fixture.clients, fixture.generator, fixture.features, fixture.auth.analytics,
        fixture.scope, Dispatchers.IO)

    private fun image(width: Int, height: Int): Uri {
        val file = File(fixture.context.cacheDir, "picked_${width}x$height.png")
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun size(bytes: ByteArray) = BitmapFactory.decodeByteArray(bytes, 0, bytes.size).let { it.width to it.height }

    @Test
    fun aLargeImageIsScaledToTheLimitKeepingItsShape() = runBlocking {
        val bytes = processor.processImage(image(4000, 2000))

        // The first two bytes, 0xFF 0xD8, are the JPEG start-of-image marker, so the output is
        // JPEG even though the input was a PNG.
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), bytes.copyOf(2))
        // 4000×2000 scaled by 1500/4000 = 0.375 gives 1500×750.
        assertEquals(1500 to 750, size(bytes))
        // A tall one is limited by its height.
        assertEquals(750 to 1500, size(processor.processImage(image(1000, 2000))))
    }

    @Test
    fun aSmallImageKeepsItsSizeAndASidewaysPhotoIsTurnedUpright() = runBlocking {
        // 640×480 is under the limit, so it is neither scaled down nor scaled up.
        assertEquals(640 to 480, size(processor.processImage(image(640, 480))))
        // A camera's photo held sideways: its EXIF orientation (6, turn 90 degrees clockwise) is applied.
        val photo = File(fixture.context.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(photo.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "6"); saveAttributes() }
        // A 40×30 image turned 90 degrees comes back as 30×40.
        assertEquals(30 to 40, size(processor.processImage(Uri.fromFile(photo))))
    }
}
