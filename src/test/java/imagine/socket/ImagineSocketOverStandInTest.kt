/*
 * Runs an ImagineSocketSession over a real OkHttp client against the web server of StandIns. That
 * server is set to make two images per prompt and to reject any prompt containing "forbidden". The
 * session connects, sends one accepted prompt and one rejected prompt, and collects exactly seven
 * messages. The test then checks the images, their progress updates and the single error by
 * request ID.
 */
package imagine.socket

import android.graphics.BitmapFactory
import android.util.Base64
import app.grok.realtime.ContentType
import app.grok.realtime.ErrorCode
import app.grok.realtime.ErrorResponse
import app.grok.realtime.ImageResponse
import app.grok.realtime.JsonResponse
import app.grok.realtime.RealtimeContent
import app.grok.realtime.RealtimeEvent
import app.grok.realtime.RealtimeItem
import app.grok.realtime.RealtimeParameters
import app.grok.realtime.RealtimeResponse
import app.provider2.DefaultProvider
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandIns
import testing.RecordingAnalytics

/** The image-generation socket connects to the stand-in, sends a prompt and gets its images, or a rejection. */
@RunWith(RobolectricTestRunner::class)
class ImagineSocketOverStandInTest {
    private val standIns = StandIns()
    private val standIn = standIns.web

    @After
    fun stop() = standIns.close()

    /**
     * Builds one text content item flagged as initial; its requestId is what the responses are
     * matched by.
     */
    private fun prompt(text: String, requestId: String) = RealtimeEvent(item = RealtimeItem(listOf(
        RealtimeContent(ContentType.TEXT, text = text, requestId = requestId, properties = RealtimeParameters(isInitial = true)))), timestamp = 1L)

    @Test
    fun promptGetsImagesMadeFromItAndARejectedPromptAnError() = runBlocking {
        // Two images per prompt lead to two ImageResponses and four progress updates for r1.
        standIn.imagesPerPrompt = 2
        standIn.rejectedWords += "forbidden"
        val connection = ImagineSocketConnection(OkHttpSocketFactory(OkHttpClient()), DefaultProvider.instance.get())
        val session = ImagineSocketSession(connection, CoroutineScope(Dispatchers.IO), Dispatchers.IO, TimeSource.Monotonic, RecordingAnalytics())
        session.connect()

        // Seven messages: 2 images, 4 JSON progress updates (50 and 100 per image) and 1 error.
        // The 10 s timeout turns a missing message into a failure instead of a hang.
        val received = async { withTimeout(10_000) { session.messageFlow.take(7).toList() } }
        yield()
        assertEquals(true, session.sendAndAwait(prompt("a red fox", "r1")).isSuccess)
        // The send succeeds even for the rejected prompt; the rejection arrives later as an
        // ErrorResponse in the message flow.
        assertEquals(true, session.sendAndAwait(prompt("something forbidden", "r2")).isSuccess)
        val messages: List<RealtimeResponse> = received.await()

        val images = messages.filterIsInstance<ImageResponse>()
        assertEquals(listOf("r1", "r1"), images.map { it.requestId })
        // The blob is base64 text; once decoded, it must form a bitmap 256 pixels wide.
        val bytes = Base64.decode(images[0].blob, Base64.DEFAULT)
        assertEquals(256, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        // The progress values are sorted because the order of the two images' updates is not
        // fixed.
        assertEquals(listOf(50.0, 50.0, 100.0, 100.0), messages.filterIsInstance<JsonResponse>().map { it.progress }.sortedBy { it })
        assertEquals(ErrorCode.IMAGE_QUERY_REJECTED to "r2", messages.filterIsInstance<ErrorResponse>().single().let { it.errorCode to it.requestId })
        session.disconnect()
    }
}
