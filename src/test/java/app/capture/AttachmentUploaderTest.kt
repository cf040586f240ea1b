/*
 * Exercises AttachmentUploader with a real ImageProcessor over a scripted chat gRPC fake.
 * uploadFile starts an upload for a file URI. awaitUploads suspends until the given URIs settle
 * and returns the ones that uploaded. The fake records every request, so tests can count
 * UploadFile calls and read the file name and payload that were sent.
 */
package app.capture

import android.net.Uri
import coil3.ImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest
import fileupload.ImageProcessor
import grok.model.LocalContentUri
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.FileMetadata
import pellevo.UploadFileRequest
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class AttachmentUploaderTest {
    @Test
    fun pickedFileIsUploadedAndOneOverTheSizeLimitIsRefused() = runBlocking {
        // check fails the test on any other path, with the path as its message.
        val grpc = ChatGrpc(unary = { path, _ ->
            check(path == "/pellevo.Chat/UploadFile") { path }
            FileMetadata(file_metadata_id = "f1")
        })
        val fixture = ChatFixture(grpc)
        val processor = ImageProcessor(fixture.context, fixture.clients, fixture.generator, fixture.features, fixture.auth.analytics,
            fixture.scope, Dispatchers.IO)
        val uploader = AttachmentUploader(fixture.context, ImageLoader.Builder(fixture.context).build(), processor,
            fixture.auth.analytics, Dispatchers.IO, fixture.scope)

        val note = File(fixture.context.cacheDir, "note.txt").apply { writeText("hello") }
        val noteUri = Uri.fromFile(note).toString()
        uploader.uploadFile(noteUri)
        // Only successful uploads come back. Here that is the note, with the fake's metadata id.
        val uploaded = uploader.awaitUploads(setOf(LocalContentUri(noteUri)))
        assertEquals("f1", uploaded.single().fileMetadata!!.file_metadata_id)
        val request = grpc.requests.filterIsInstance<UploadFileRequest>().single()
        assertEquals("note.txt", request.fileName)
        assertEquals("hello", request.payload.utf8())

        // The default limit is 20 MB: a bigger file is refused before any upload and reported.
        val big = File(fixture.context.cacheDir, "big.bin")
        // setLength makes a 21 MiB file without writing data, above the 20 MB default.
        RandomAccessFile(big, "rw").use { it.setLength(21L * 1024 * 1024) }
        val bigUri = Uri.fromFile(big).toString()
        uploader.uploadFile(bigUri)
        assertTrue(uploader.awaitUploads(setOf(LocalContentUri(bigUri))).isEmpty())
        // Still one request, the note's. The big file never reached the server.
        assertEquals(1, grpc.requests.filterIsInstance<UploadFileRequest>().size)
        assertTrue("FILE_UPLOAD_ERROR" in fixture.auth.analytics.events)
    }

    @Test
    fun uploadsSideBySideKeepEachOthersFiles() = runBlocking {
        // The fake echoes each request's file name as its metadata id, so each result shows which
        // upload got which answer.
        val grpc = ChatGrpc(unary = { _, request -> FileMetadata(file_metadata_id = (request as UploadFileRequest).fileName) })
        val fixture = ChatFixture(grpc)
        val processor = ImageProcessor(fixture.context, fixture.clients, fixture.generator, fixture.features, fixture.auth.analytics,
            fixture.scope, Dispatchers.IO)
        val (a, b) = listOf("a.txt", "b.txt").map { Uri.fromFile(File(fixture.context.cacheDir, it).apply { writeText(it) }).toString() }
        // lateinit because the loader's override reads uploader, which is built after the loader.
        lateinit var uploader: AttachmentUploader
        // The first upload finishes only after the second one has (its loader's request waits for it).
        val images = ImageLoader.Builder(fixture.context).build()
        val loader = object : ImageLoader by images {
            override fun enqueue(request: ImageRequest): Disposable {
                // Blocks the thread that enqueues a's request, polling every 10 ms until b shows
                // in state as no longer uploading. This forces b to finish first.
                while (request.data == a && uploader.state.value.attachmentState.none { it.uri == b && !it.isUploading }) Thread.sleep(10)
                return images.enqueue(request)
            }
        }
        uploader = AttachmentUploader(fixture.context, loader, processor, fixture.auth.analytics, Dispatchers.IO, fixture.scope)

        uploader.uploadFile(a)
        uploader.uploadFile(b)

        // Compared as sets, so finish order does not matter. Both ids must be present, so neither
        // upload's completion replaced the other's entry.
        assertEquals(setOf("a.txt", "b.txt"), uploader.awaitUploads(setOf(LocalContentUri(a), LocalContentUri(b))).map { it.fileMetadata!!.file_metadata_id }.toSet())
    }
}
