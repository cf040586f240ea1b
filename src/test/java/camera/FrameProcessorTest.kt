/*
 * Builds a frame processor the way the app graph does, from the remote camera config read through
 * FrameConfigProvider. It then checks that the processor turns camera images upright and passes at
 * most one per configured interval. Statsig's override sets a 500 ms interval and quality 40, and
 * ShadowSystemClock moves time so the test can probe just before the interval and right at it.
 * CameraImage is the minimal ImageProxy the processor is fed: a fixed bitmap, its rotation and a
 * timestamp from the system clock.
 */
package camera

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.Image
import android.os.SystemClock
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import app.camera4.FrameConfigProvider
import app.voice.VoiceFixture
import com.statsig.androidsdk.Statsig
import dagger.internal.InstanceFactory
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class FrameProcessorTest {
    private val voice = VoiceFixture()

    @Test
    fun cameraImagesBecomeUprightFramesAtTheRemoteInterval() = runBlocking {
        voice.start()
        // The override must be in place before loadConfig reads it, or the config's defaults are
        // used.
        Statsig.overrideConfig("android_voice_camera_config", mapOf("frameUploadIntervalMs" to 500, "frameCompressionQuality" to 40))
        // As AppComponent2 builds them: the remote frame config, then the graph's processor factory.
        val config = FrameConfigProvider(InstanceFactory.create(voice.features)).get().loadConfig()
        val processor = FrameProcessorFactory(FrameProcessorProvider()).create(config)
        // A 4 by 2 bitmap marked as rotated 90 degrees should come out 2 wide and 4 tall.
        val image = CameraImage(Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888), rotation = 90)

        // The first image is never throttled.
        val first = processor.process(image)!!
        assertEquals(2 to 4, first.width to first.height)
        // At 499 ms after the first frame the processor returns null; at 500 ms it emits again, so
        // a frame exactly one interval later passes.
        ShadowSystemClock.advanceBy(Duration.ofMillis(499))
        assertNull(processor.process(image))
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        assertNotNull(processor.process(image))
        assertEquals(500 to 40, config.frameUploadInterval to config.quality)
    }
}

/** A camera image as CameraX hands it to an analyzer. */
internal class CameraImage(private val bitmap: Bitmap, private val rotation: Int) : ImageProxy {
    override fun toBitmap(): Bitmap = bitmap
    override fun getImageInfo(): ImageInfo = object : ImageInfo {
        override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
        // Timestamps come from SystemClock, so they follow ShadowSystemClock.advanceBy.
        override fun getTimestamp(): Long = SystemClock.elapsedRealtimeNanos()
        override fun getRotationDegrees(): Int = rotation
        override fun populateExifData(exifBuilder: ExifData.Builder) = Unit
    }
    override fun close() = Unit
    /**
     * The crop rect always covers the whole bitmap and setCropRect ignores changes.
     */
    override fun getCropRect() = Rect(0, 0, bitmap.width, bitmap.height)
    override fun setCropRect(rect: Rect?) = Unit
    override fun getFormat() = 0
    override fun getHeight() = bitmap.height
    override fun getWidth() = bitmap.width
    /**
     * Only the bitmap, rotation, size and timestamp carry data; planes are empty and the Image is
     * null.
     */
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
    override fun getImage(): Image? = null
}
