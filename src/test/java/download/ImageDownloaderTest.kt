/*
 * Tests `ImageDownloader` against Robolectric's shadow `DownloadManager` and its recorded toasts.
 * Each test builds the downloader with `Dispatchers.Unconfined`, so its coroutines start at once
 * on the test thread. The main looper is then idled so that posted toasts and broadcast receivers
 * run before the assertions. The first test checks the queued request's title, MIME type,
 * analytics event and toast. The second checks that completion broadcasts are matched by download
 * id, that a repeated broadcast shows nothing new, and that an address the manager can't load
 * fails without being queued.
 */
package download

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.RecordingAnalytics

@RunWith(RobolectricTestRunner::class)
class ImageDownloaderTest {

    @Test
    fun anImageIsQueuedWithTheSystemDownloadManagerUnderAStableName() {
        val context: Application = RuntimeEnvironment.getApplication()
        val analytics = RecordingAnalytics()
        // Both dispatchers are `Unconfined`, so the download's work starts on the test thread
        // instead of on a pool.
        val downloader = ImageDownloader(
            context,
            emptySet(),
            Dispatchers.Unconfined,
            Dispatchers.Unconfined,
            DownloadConfig(context),
            analytics,
        )

        downloader.downloadImage("https://assets.example/users/1/image.jpg", authRequired = true)
        // Runs what the downloader posted to the main thread, such as its toast, before the
        // assertions read it.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        val request = shadowOf(manager.getRequest(0))
        // The title is "grok_image_", then "x" if the URL's `hashCode` is negative, then the
        // absolute hash in base 36, then ".jpg". For example, a hash of -35 gives
        // "grok_image_xz.jpg", because 35 is "z" in base 36. `String.hashCode` depends only on the
        // characters, so the same URL always yields the same name.
        val expectedName = "https://assets.example/users/1/image.jpg".hashCode().let { h ->
            "grok_image_" + (if (h < 0) "x" else "") + kotlin.math.abs(h).toString(36) + ".jpg"
        }
        assertEquals(expectedName, request.title.toString())
        assertEquals("image/jpeg", request.mimeType.toString())
        // Exactly one analytics event is recorded, and it is recorded by its enum name.
        assertEquals(listOf(AnalyticsEvent.CHAT_DOWNLOAD_IMAGES.name), analytics.events)
        assertEquals(context.getString(ai.x.grok.R.string.dialog_downloads_request_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlyItsOwnFinishedDownloadIsToldAndAnAddressTheManagerCantLoadQueuesNothing() {
        val context: Application = RuntimeEnvironment.getApplication()
        val downloader = ImageDownloader(context, emptySet(), Dispatchers.Unconfined, Dispatchers.Unconfined, DownloadConfig(context), RecordingAnalytics())
        val manager = shadowOf(context.getSystemService(DownloadManager::class.java))
        // Sends the system's download-complete broadcast for `id`, then idles the looper so the
        // downloader's receiver has run before the next assertion.
        fun finished(id: Long) {
            context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
            shadowOf(Looper.getMainLooper()).idle()
        }
        downloader.downloadImage("https://assets.example/users/1/image.jpg", authRequired = false)
        shadowOf(Looper.getMainLooper()).idle()
        val requested = context.getString(ai.x.grok.R.string.dialog_downloads_request_message)
        assertEquals(requested, ShadowToast.getTextOfLatestToast())

        // Another app's download is not ours to tell of; ours is, once.
        finished(12345L)
        // An id the manager never gave this downloader leaves the latest toast as the request
        // message.
        assertEquals(requested, ShadowToast.getTextOfLatestToast())
        // Reads the id of the only queued download from the manager's own table, so the broadcast
        // below names a real download.
        val ours = context.getSystemService(DownloadManager::class.java)!!.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        finished(ours)
        assertEquals(context.getString(ai.x.grok.R.string.dialog_downloads_success_message), ShadowToast.getTextOfLatestToast())
        // Two toasts so far: the request message and the success message.
        assertEquals(2, ShadowToast.shownToastCount())
        finished(ours)
        // The count is checked rather than the text, because a second success toast would carry
        // the same text and pass a text check.
        assertEquals(2, ShadowToast.shownToastCount())

        // The system's manager loads only http(s) addresses: the request fails and is told, nothing is queued.
        downloader.downloadImage("file:///sdcard/image.jpg", authRequired = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(ai.x.grok.R.string.dialog_downloads_failed_message), ShadowToast.getTextOfLatestToast())
        // Still one request: the file address added nothing to the queue.
        assertEquals(1, manager.requestCount)
    }
}
