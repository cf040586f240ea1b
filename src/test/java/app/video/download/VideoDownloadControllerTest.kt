/*
 * Builds the video export controller by hand from the providers the user graph uses and drives
 * downloadVideo against a MockWebServer. The feature repository is backed by a data gateway whose
 * fetch always fails. Three paths are checked: a plain download copied into the public cache and
 * shared through the file provider under a timestamped name; a mux that fetches the audio, fails
 * and falls back to the video bytes; and a 404 reported as a Failure. After each one, the cache's
 * tmp folder must be empty.
 */
package app.video.download

import android.app.Application
import android.net.Uri
import app.analytics.BooleanFlag
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.auth.client.ClientHolder
import app.di.SdkInfo
import app.files.PublicFiles
import app.account.AccountSessionStore
import app.providers.IoContextProvider
import app.result.Failure
import app.result.Success
import com.statsig.androidsdk.Statsig
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sharing a generated video as the user graph builds the controller (ExportSessionProvider over VideoDownloaderFactory). */
@RunWith(RobolectricTestRunner::class)
class VideoDownloadControllerTest {
    /**
     * Enqueued responses answer requests in arrival order, so each enqueue order below must match
     * the order the controller fetches in.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theVideoIsCopiedForSharingUnderAGeneratedNameAndAFailedMuxFallsBackToTheVideoAlone() = runBlocking<Unit> {
        // Values come from it.toByte() and so wrap every 256. Any truncation or reordering of the
        // copy changes them.
        val bytes = ByteArray(2048) { it.toByte() }
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        val app: Application = RuntimeEnvironment.getApplication()
        testing.StatsigOnce.start()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val store = AccountSessionStore(app, SdkInfo, scope, Dispatchers.IO)
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(app, scope, EmptyCoroutineContext))
        // Every fetch throws, so remote config can't be loaded and feature values come from
        // Statsig and its overrides.
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val features = FeatureConfigRepositoryImpl(
            StatsigManager(app, scope),
            DataGatewayService(configStore, DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext), store, scope),
        )
        val io = { Dispatchers.IO }
        val muxer = ExportPipelineProvider(io, { app }, VideoExportJobProvider(io), AudioExportJobProvider(io))
        val downloader = VideoDownloaderFactory({ app }, { OkHttpClient() }, muxer, { features }, IoContextProvider())
        val controller = ExportSessionProvider({ app }, downloader, { setOf<ClientHolder>() }).get()

        // With the mux gate off the audio url is never requested, so the server sees exactly one
        // request.
        val result = controller.downloadVideo(server.url("/videos/v1.mp4").toString(), "https://assets.example/a1.m4a")

        assertEquals("/videos/v1.mp4", server.takeRequest().path)
        assertEquals(1, server.requestCount)
        val shared = (result as Success).value as Uri
        assertEquals("ai.x.grok.externalfileprovider", shared.authority)
        val saved = File(PublicFiles.getPublicCacheDir(app), shared.lastPathSegment!!)
        // The name is grok_video_ followed by eight digits, an underscore, six digits and .mp4.
        assertTrue(saved.name.matches(Regex("grok_video_\\d{8}_\\d{6}\\.mp4")))
        assertArrayEquals(bytes, saved.readBytes())
        // The temp download is gone once saved.
        assertEquals(emptyList<String>(), File(app.cacheDir, "tmp").list()!!.toList())

        // With muxing on, the audio is fetched too; a mux that fails (these bytes hold no audio track) falls back to the video alone.
        Statsig.overrideGate(BooleanFlag.ANDROID_IMAGE_TAB_VIDEO_SAVE_AUDIO_MUX_ENABLED.key, true)
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        server.enqueue(MockResponse().setBody("not audio"))
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        val fallback = controller.downloadVideo(server.url("/videos/v1.mp4").toString(), server.url("/audio/a1.m4a").toString())
        // The video is fetched twice: first alongside the audio for muxing, then again on its own
        // after the mux fails.
        assertEquals(listOf("/videos/v1.mp4", "/audio/a1.m4a", "/videos/v1.mp4"), List(3) { server.takeRequest().path })
        val copy = File(PublicFiles.getPublicCacheDir(app), ((fallback as Success).value as Uri).lastPathSegment!!)
        assertArrayEquals(bytes, copy.readBytes())
        assertEquals(emptyList<String>(), File(app.cacheDir, "tmp").list()!!.toList())

        // An error answer is a failure: its body is not shared as the video.
        server.enqueue(MockResponse().setResponseCode(404).setBody("not found"))
        // The 404 must also leave no temp file behind.
        assertTrue(controller.downloadVideo(server.url("/videos/v2.mp4").toString(), null) is Failure)
        assertEquals(emptyList<String>(), File(app.cacheDir, "tmp").list()!!.toList())
    }
}
