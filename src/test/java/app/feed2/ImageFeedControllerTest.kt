/*
 * Runs the image socket end to end against WebStandIn, whose URL reaches the socket code through
 * the "imagine.url" system property. A LifecycleRegistry registered with the memoized ImagineScope
 * plays a feed screen; resuming it makes the controller open the connection. The test sends
 * prompts, collects replies from messageFlow, then reports the network as connected and checks
 * that a new request reaches the server.
 */
package app.feed2

import app.grok.realtime.ContentType
import app.grok.realtime.ErrorCode
import app.grok.realtime.ErrorResponse
import app.grok.realtime.ImageResponse
import app.grok.realtime.ItemType
import app.grok.realtime.JsonResponse
import app.grok.realtime.RealtimeContent
import app.grok.realtime.RealtimeEvent
import app.grok.realtime.RealtimeItem
import app.grok.realtime.RealtimeParameters
import app.network.ContentContext
import app.network.NetworkStatus
import app.providers.IoContextProvider
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import dagger.internal.DoubleCheck
import image.api.model.ConnectionAvailable
import imagine.socket.ImagineScopeProvider
import imagine.socket.ImagineSocketConnectionProvider
import imagine.socket.ImagineSocketProvider
import imagine.socket.OkHttpClientProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.WebStandIn
import testing.RecordingAnalytics

/** The image socket as the user graph builds it: opened while a feed screen is started, prompts answered by the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ImageFeedControllerTest {
    private val standIn = WebStandIn()

    @After
    fun stop() {
        // Cleared after every test, so a later test never reads the URL of a server that has
        // already shut down.
        System.clearProperty("imagine.url")
        standIn.shutdown()
    }

    /**
     * Builds a single initial text message. Its requestId is what the replies carry back, as the
     * image assertions below check.
     */
    private fun prompt(text: String, requestId: String) = RealtimeEvent(
        item = RealtimeItem(type = ItemType.MESSAGE, content = listOf(
            RealtimeContent(type = ContentType.TEXT, text = text, requestId = requestId, properties = RealtimeParameters(isInitial = true)),
        )),
        timestamp = System.currentTimeMillis(),
    )

    @Test
    fun aStartedFeedOpensTheSocketAndAPromptComesBackAsImagesOrARejection() = runBlocking<Unit> {
        System.setProperty("imagine.url", standIn.start().getValue("imagine.url"))
        standIn.imagesPerPrompt = 2
        standIn.rejectedWords += "forbidden"
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // DoubleCheck.provider memoizes, so the controller and the test share one socket session
        // and one scope object.
        val session = DoubleCheck.provider(ImagineSocketProvider(IoContextProvider(), { scope },
            ImagineSocketConnectionProvider(OkHttpClientProvider { OkHttpClient() }), { RecordingAnalytics() }))
        val wanted = DoubleCheck.provider(ImagineScopeProvider { scope })
        val network = ContentContext()
        val controller = ImageFeedControllerProvider({ scope }, wanted, { network }, session).get()

        // A feed screen starts: the socket is wanted and opens.
        val screen = LifecycleRegistry()
        // Registration comes before resume, so the scope already tracks the screen when it reaches
        // resumed, and the socket becomes wanted.
        wanted.get().register(object : com.arkivanov.essenty.lifecycle.LifecycleOwner { override val lifecycle = screen })
        screen.resume()
        withTimeout(10_000) { controller.connection.connectionStateFlow.first { it == ConnectionAvailable } }

        // Started undispatched, so the collector subscribes to messageFlow before the prompt is
        // sent. JsonResponse messages are skipped and take(2) ends the collection after two other
        // replies, matching imagesPerPrompt.
        val replies = async(start = CoroutineStart.UNDISPATCHED) { controller.connection.messageFlow.filter { it !is JsonResponse }.take(2).toList() }
        assertTrue(controller.connection.sendAndAwait(prompt("a red fox", "req-1")).isSuccess)
        // The cast throws if one of the two replies is not an ImageResponse.
        val images = withTimeout(10_000) { replies.await() }.map { it as ImageResponse }
        assertEquals(listOf("req-1", "req-1"), images.map { it.requestId })
        assertTrue(images.all { it.blob.isNotEmpty() && it.url.endsWith(".png") })

        val rejection = async(start = CoroutineStart.UNDISPATCHED) { controller.connection.messageFlow.first { it is ErrorResponse } as ErrorResponse }
        controller.connection.sendAndAwait(prompt("something forbidden", "req-2"))
        assertEquals(ErrorCode.IMAGE_QUERY_REJECTED, withTimeout(10_000) { rejection.await() }.errorCode)

        // The network coming back while the feed is shown opens a fresh socket.
        val opened = standIn.server.requestCount
        network.updateConnectionState(NetworkStatus.Connected)
        withTimeout(10_000) { while (standIn.server.requestCount == opened) kotlinx.coroutines.delay(50) }
        withTimeout(10_000) { controller.connection.connectionStateFlow.first { it == ConnectionAvailable } }
    }
}
