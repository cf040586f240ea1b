package app.imagine.feed

import ai.x.grok.R
import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.imagine.feed.FeedDriver.Companion.button
import app.imagine.feed.FeedDriver.Companion.tag
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pellevo.MediaPost
import pellevo.MediaPostType
import stubs.StandIns

/** The main media of a feed opened from a post's link, and its actions, each through the action gate, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MainMediaActionsTest {
    private val standIns = StandIns()
    private val feed = FeedDriver()

    init {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ai.x.grok.firebaseinitprovider")
    }

    @After
    fun stop() = standIns.close()

    @Test
    fun theImageIsSavedAndSharedAndACustomVideoAsksTheAgeIsMadeByTheWorkerSavedAfterThePermissionAndUpscaled() {
        val url = System.getProperty("assets.url") + "images/p1.png"
        standIns.services.media["images/p1.png"] = byteArrayOf(1, 2, 3)
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = url))
        val activity = feed.openFeed()
        val label = { id: Int -> activity.getString(id) }
        feed.awaitNode(tag("main_media"))

        // Saving the image hands it to the system's DownloadManager; sharing it sends its copy to the share sheet.
        feed.click(button(label(R.string.imagine_save)))
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        feed.await { downloads.requestCount == 1 }
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
        feed.click(button(label(R.string.imagine_share)))
        val application = shadowOf(RuntimeEnvironment.getApplication())
        feed.await { application.peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }

        // A custom video prompt needs a known age: the gate asks for the birth year, then the video is made.
        feed.awaitNode(tag("video_prompt")).config[SemanticsActions.SetText].action!!(AnnotatedString("the cat waves"))
        feed.awaitNode(tag("video_prompt")).config[SemanticsActions.OnImeAction].action!!()
        feed.awaitNode(tag("birth_year")).config[SemanticsActions.SetText].action!!(AnnotatedString("1990"))
        feed.click(button(label(R.string.imagine_continue)))

        // The worker's finished video (the stand-in's, not yet in HD) offers its upscale.
        feed.awaitNode(button(label(R.string.imagine_upscale)))

        // Saving the video asks for the notifications permission first; once granted, the video is downloaded.
        feed.click(button(label(R.string.imagine_save)))
        val shadow = shadowOf(activity)
        feed.await { shadow.lastRequestedPermission != null }
        val asked = shadow.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        shadow.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        feed.await { folder.listFiles().orEmpty().any { it.length() > 0 } }

        // Upscaled, the video is in HD: there is nothing more to upscale.
        feed.click(button(label(R.string.imagine_upscale)))
        feed.await { feed.roots().none { FeedDriver.find(it, button(label(R.string.imagine_upscale))) != null } }
    }
}
