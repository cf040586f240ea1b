/*
 * Tests `ImageProcessor.uploadFile` through a content Uri served by `PickedImages`, which opens
 * files from the cache directory by the Uri's last segment and reports every type as image/png.
 * `ChatGrpc` answers each unary call with FileMetadata "f1" and records the requests. The first
 * upload is sent unprocessed, so its bytes and type equal the file's. With the image-processing
 * gate overridden, the second upload is scaled and sent as JPEG. The overrides are removed in
 * `finally`, so they do not reach other tests even if the upload throws.
 */
package fileupload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.analytics.BooleanFlag
import app.result.Success
import com.statsig.androidsdk.Statsig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import melbedor.UploadedFileSourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.os.ParcelFileDescriptor
import pellevo.FileMetadata
import pellevo.UploadFileRequest
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class ImageUploadTest {
    @Test
    fun anImageIsSentAsItIsOrWithTheGateScaledToTheMaxSizeAsJpeg() = runBlocking {
        val grpc = ChatGrpc(unary = { _, _ -> FileMetadata(file_metadata_id = "f1") })
        val fixture = ChatFixture(grpc)
        val processor = ImageProcessor(fixture.context, fixture.clients, fixture.generator, fixture.features, fixture.auth.analytics,
            fixture.scope, Dispatchers.IO)
        val file = File(fixture.context.cacheDir, "wide.png")
        file.outputStream().use { Bitmap.createBitmap(4000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Registers `PickedImages` under the authority test.images, so the content Uri below
        // resolves to the cache file wide.png.
        Robolectric.setupContentProvider(PickedImages::class.java, "test.images")
        val uri = "content://test.images/wide.png"
        // Without the image-processing gate an image goes as it is, in its own type.
        processor.uploadFile(UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE, uri, false)
        // `single` also asserts that exactly one UploadFileRequest has been sent so far.
        val unprocessed = grpc.requests.filterIsInstance<UploadFileRequest>().single()
        // The bytes are compared as lists because arrays compare by identity.
        assertEquals("image/png" to file.readBytes().toList(), unprocessed.mimeType to unprocessed.payload.toByteArray().toList())
        // The gate is read only after Statsig starts (the upload limits read it first).
        Statsig.overrideGate(BooleanFlag.ANDROID_IMAGE_PROCESSING_ENABLED.key, true)
        try {
            val result = processor.uploadFile(UploadedFileSourceType.SELF_UPLOAD_FILE_SOURCE, uri, true)
            assertEquals("f1", (result as Success).value.file_metadata_id)
        } finally {
            Statsig.removeAllOverrides()
        }
        // `last` is the second, processed request.
        val request = grpc.requests.filterIsInstance<UploadFileRequest>().last()
        val sent = BitmapFactory.decodeByteArray(request.payload.toByteArray(), 0, request.payload.size)
        // The long side is brought down to the default max size (1500), keeping the aspect ratio.
        assertEquals(1500, sent.width)
        // 4000×1000 scaled by 1500/4000 = 0.375 gives 1500×375.
        assertEquals(375, sent.height)
        assertEquals("image/jpeg", request.mimeType)
    }
}

/** A picker's content provider: the picked image, typed image/png. */
class PickedImages : ContentProvider() {
    /**
     * Returns true, meaning the provider is ready with no setup.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri) = "image/png"
    /**
     * Opens the cache file named by the Uri's last segment, read-only, whatever `mode` is asked
     * for.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(context!!.cacheDir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)
    /**
     * Only the type and file access are served. Query and insert return null, and delete and
     * update return 0.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
}
