/*
 * Starts GrokGeneratedVideoDownloadService twice, as the system would, by replaying the started
 * intents through Robolectric's service controller, and checks that its queue runs one request at
 * a time. The first request succeeds against a MockWebServer, carrying the header from its Bundle,
 * and writes the file into the public Downloads folder. The second points at a closed port and
 * fails. The test polls until stopSelf is called with the second start id, then checks the header,
 * the saved file and the notifications.
 */
package app.video.download

import ai.x.grok.R
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The video download service's queue, made by the app's component factory as the system starts it (MainMediaActionsTest saves one from the start). */
@RunWith(RobolectricTestRunner::class)
class VideoDownloadServiceTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theServiceSavesWithTheRequestsHeadersOneAtATimeAndAFailureIsToldWithoutStallingTheQueue() {
        server.enqueue(MockResponse().setBody("video"))
        val app: Application = RuntimeEnvironment.getApplication()
        // As on a device, the public Downloads folder lies in the external storage (Robolectric makes them two folders).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        GrokGeneratedVideoDownloadService.start(app, server.url("/v1.mp4").toString(), null, Bundle().apply { putString("x-anon-user-id", "u1") })
        // Nothing is expected to listen on port 1 here, so this download fails.
        GrokGeneratedVideoDownloadService.start(app, "http://127.0.0.1:1/v2.mp4", null, Bundle())
        val started = shadowOf(app)
        // nextStartedService hands back the intents in start order, and start ids 1 and 2 pair
        // them with the two calls.
        val controller = Robolectric.buildService(GrokGeneratedVideoDownloadService::class.java, started.nextStartedService).create().startCommand(0, 1)
        controller.withIntent(started.nextStartedService).startCommand(0, 2)

        // The second request runs once the first is done, and stops the service as the last one started.
        val end = System.currentTimeMillis() + 30_000
        // Each turn advances the main looper by 20 ms and also sleeps 20 ms of real time. This
        // goes on until stopSelf has been called with start id 2, or for at most 30 seconds.
        while (shadowOf(controller.get()).stopSelfId != 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertEquals("u1", server.takeRequest().getHeader("x-anon-user-id"))
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        assertEquals("video", folder.listFiles()!!.single().readText())
        val texts = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map { it.extras.getString(Notification.EXTRA_TEXT) }
        assertTrue(app.getString(R.string.video_download_failed) in texts)
        // Every notification text must be either the failure or the completion message; any other
        // text, or none, fails this.
        assertTrue(texts.all { it == app.getString(R.string.video_download_failed) || it == app.getString(R.string.video_download_complete) })
        assertEquals(2, shadowOf(controller.get()).stopSelfId)
    }
}
