/*
 * Serves 512 bytes from a MockWebServer and shares their URL through the fetcher that
 * ContentUriFetcherFactory builds. The test then inspects what the share launcher started on a
 * real Robolectric activity. The downloader gets no client holders, IO and Main dispatchers, and
 * recording analytics. The assertions check, in turn, the request path, the chooser's wrapped send
 * intent, its stream URI, and the bytes read back through the content resolver.
 */
package app.contentshare

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import app.analytics.Analytics
import app.auth.client.ClientHolder
import app.share.ShareLauncher
import download.DownloadConfig
import download.ImageDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.RecordingAnalytics

/** Sharing an image: it is downloaded into the public cache and the share sheet gets its content URI. */
@RunWith(RobolectricTestRunner::class)
class ContentUriFetcherTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own server, which is
     * shut down in stop().
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theImageIsDownloadedAndSharedThroughTheFileProvider() = runBlocking<Unit> {
        // This fixed content is what the read-back at the end must match byte for byte.
        val bytes = ByteArray(512) { (it * 7).toByte() }
        // The body is written through an okio Buffer so it is served as raw bytes rather than
        // text.
        server.enqueue(MockResponse().setBody(Buffer().write(bytes)))
        val app: Application = RuntimeEnvironment.getApplication()
        // No client holders are passed in, so the download goes through with an empty set.
        val downloader = ImageDownloader(app, setOf<ClientHolder>(), Dispatchers.IO, Dispatchers.Main, DownloadConfig(app), RecordingAnalytics() as Analytics)
        // The share sheet starts from the screen's activity, as the activity graph hands it in.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Both dependencies are handed over as provider lambdas, and get() builds the fetcher from
        // them.
        val fetcher = ContentUriFetcherFactory({ downloader }, { ShareLauncher { activity } }).get()

        fetcher.fetchContentUri(server.url("/images/cat.jpg").toString())

        // takeRequest blocks until a request has reached the server, so this also confirms that
        // the download happened.
        assertEquals("/images/cat.jpg", server.takeRequest().path)
        // The started activity is the chooser, and the send intent it wraps is carried in
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // Opening the URI through the app's content resolver proves that it resolves to a file
        // holding exactly the served bytes.
        assertArrayEquals(bytes, app.contentResolver.openInputStream(uri)!!.readBytes())
    }
}
