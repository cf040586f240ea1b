/*
 * Drives the feed's main media from a started activity and checks each action by what reaches the
 * system: DownloadManager requests, chooser intents, a permission request, a started download
 * service with its saved file and notification, and analytics events. Each test seeds
 * standIns.services with one image post, opens the feed through FeedDriver, and then pairs every
 * click with an await on the resulting state, because each effect lands after the click returns.
 * Labels are read from the activity's resources, so buttons are found by the text the screen
 * renders. JUnit builds a new instance for each test, so the tests share nothing.
 */
package app.imagine.feed

import ai.x.grok.R
import ai.x.grok.image.video.GrokGeneratedVideoDownloadService
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ai.x.grok.GrokApplication
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.text.AnnotatedString
import app.imagine.feed.FeedDriver.Companion.button
import app.imagine.feed.FeedDriver.Companion.tag
import app.login.windowRoots
import java.time.Instant
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import pellevo.MediaPost
import pellevo.MediaPostType

/** The main media of a feed opened from a post's link, and its actions (its bar's and its more button's menu's, the first commit's DropdownMenuContent), each through the action gate, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MainMediaActionsTest {
    private val feed = FeedDriver()
    private val standIns = feed.standIns
    @get:Rule val start = feed.setUp()

    /**
     * The init block runs when the instance is built, before the rule and the test body, so every
     * later lookup of external storage already finds Downloads inside it.
     */
    init {
        // As on a device, the public Downloads folder lies in the external storage (Robolectric makes them two folders).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
    }

    @Test
    fun theImageIsSavedAndSharedAndACustomVideoAsksTheAgeIsMadeByTheWorkerSavedAfterThePermissionAndUpscaled() {
        // The post's media_url is this full address, and the image save later checks that the
        // DownloadManager request carries it unchanged.
        val url = System.getProperty("assets.url") + "images/p1.png"
        // The same three bytes are what the test later expects in the file the download service
        // writes into Downloads.
        standIns.services.media["images/p1.png"] = byteArrayOf(1, 2, 3)
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = url))
        val activity = feed.openFeed()
        val label = { id: Int -> activity.getString(id) }
        feed.awaitNode(tag("main_media"))

        // Saving the image hands it to the system's DownloadManager; sharing it sends its copy to the share sheet.
        feed.click(button(label(R.string.imagine_save)))
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // The request is enqueued after the click returns, so its count is awaited; one tap must
        // give exactly one request.
        feed.await { downloads.requestCount == 1 }
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
        feed.click(button(label(R.string.imagine_share)))
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // Peeking leaves the started chooser recorded, which is why the recorded activities are
        // cleared before the video's share.
        feed.await { application.peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }

        // A custom video prompt needs a known age: the gate asks for the birth year, then the video is made.
        feed.awaitNode(tag("video_prompt")).config[SemanticsActions.SetText].action!!(AnnotatedString("the cat waves"))
        // Submits the typed prompt as the keyboard's action would; with no known age, the gate
        // then shows the birth-year field awaited next.
        feed.awaitNode(tag("video_prompt")).config[SemanticsActions.OnImeAction].action!!()
        feed.awaitNode(tag("birth_year")).config[SemanticsActions.SetText].action!!(AnnotatedString("1990"))
        feed.click(button(label(R.string.imagine_continue)))

        // The worker's finished video (the stand-in's, not yet in HD) offers its upscale.
        feed.awaitNode(button(label(R.string.imagine_upscale)))

        // Saving the video asks for the notifications permission first; once granted, the video goes to the download
        // service, which saves it into Downloads, tells so in a notification that opens it, and stops.
        feed.click(button(label(R.string.imagine_save)))
        val shadow = shadowOf(activity)
        // The permission request follows the click asynchronously, so the test waits until the
        // shadow has recorded one.
        feed.await { shadow.lastRequestedPermission != null }
        val asked = shadow.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        // The grant is recorded before the callback runs, so a permission check made inside the
        // callback sees it granted.
        shadow.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric records the request but does not answer it, so the result is delivered by
        // hand with the recorded request code and permissions.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The service is only recorded as started, not run; the wait ends once the recorded intent
        // names the download service.
        feed.await { application.peekNextStartedService()?.component?.className == GrokGeneratedVideoDownloadService::class.java.name }
        // nextStartedService takes that intent off the record; the service is created and given it
        // as its first start command, so it runs under the test's control.
        val service = Robolectric.buildService(GrokGeneratedVideoDownloadService::class.java, application.nextStartedService).create().startCommand(0, 1)
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The service stopping itself marks the end of its work; only then are the folder and the
        // notifications read.
        feed.await { shadowOf(service.get()).isStoppedBySelf }
        // single() demands exactly one file in Downloads, the one the service wrote; the same
        // holds below for the one completion notification.
        val saved = folder.listFiles()!!.single()
        assertArrayEquals(byteArrayOf(1, 2, 3), saved.readBytes())
        val done = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(saved.name, done.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(label(R.string.video_download_complete), done.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("content://ai.x.grok.externalfileprovider/downloads/${saved.name}", shadowOf(done.contentIntent).savedIntent.data.toString())

        // Sharing the video hands on the file provider's uri of its copy.
        application.clearNextStartedActivities()
        // The image's chooser was only peeked, so the recorded activities were cleared first;
        // otherwise this await would match that old chooser at once.
        feed.click(button(label(R.string.imagine_share)))
        feed.await { application.peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // The chooser carries the share intent as its EXTRA_INTENT extra, and that intent carries
        // the file's uri as its stream.
        val shared = application.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val stream = shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Only the part before the "grok_video_" file-name prefix is compared, so the check holds
        // whatever follows that prefix.
        assertEquals("content://ai.x.grok.externalfileprovider/public/", stream.toString().substringBefore("grok_video_"))

        // Upscaled, the video is in HD: there is nothing more to upscale.
        feed.click(button(label(R.string.imagine_upscale)))
        // The upscale button must vanish from every root, popup windows included, once the
        // upscaled video replaces the first one.
        feed.await { feed.roots().none { FeedDriver.find(it, button(label(R.string.imagine_upscale))) != null } }
    }

    @Test
    fun feedbackPicksAKindInTheSheetOrTellsItInWordsAndIsTracked() {
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = System.getProperty("assets.url") + "images/p1.png"))
        val activity = feed.openFeed()
        val label = { id: Int -> activity.getString(id) }
        // Collects every tracked event name in emission order; the assertions count only the
        // feedback-submitted name.
        val tracked = mutableListOf<String>()
        val analytics = (activity.application as GrokApplication).component().grokAnalytics.get()
        // An Unconfined launch starts collecting at once on the calling thread, so the
        // subscription exists before the first click and each event is appended as it is emitted.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { analytics.trackedEvents().collect { tracked += it } }
        val submitted = AnalyticsEvent.IMAGE_FEED_IMAGE_FEEDBACK_SUBMITTED.eventName

        // A kind of the first commit's sheet is sent at once; the last one asks for the user's words first.
        feed.click(button(label(R.string.imagine_feedback)))
        feed.click(button(label(R.string.imagine_feedback_poor_quality)))
        // Tracking follows the tap asynchronously, so the count is awaited; exactly one submission
        // so far.
        feed.await { tracked.count { it == submitted } == 1 }
        feed.click(button(label(R.string.imagine_feedback)))
        feed.click(button(label(R.string.imagine_feedback_other)))
        feed.awaitNode(FeedDriver.text(label(R.string.imagine_feedback_details)))
        // The details field is found as the only node with EditableText rather than by a tag.
        feed.awaitNode { it.config.getOrNull(SemanticsProperties.EditableText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("too dark"))
        // The confirm button uses the platform's own OK string, not an app resource; confirming
        // brings the count to two.
        feed.click(button(activity.getString(android.R.string.ok)))
        feed.await { tracked.count { it == submitted } == 2 }
        // Cancelling ends the collection so the coroutine does not keep running after the test.
        collecting.cancel()
    }

    @Test
    fun theMoreButtonOpensTheImagesMenuWhoseRowsDownloadShareAndAnimateItThroughTheGate() {
        val url = System.getProperty("assets.url") + "images/p2.png"
        standIns.services.media["images/p2.png"] = byteArrayOf(1, 2, 3)
        standIns.services.addPost(MediaPost(id = "p1", create_time = Instant.now(), prompt = "a cat", media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = url))
        val activity = feed.openFeed()
        val label = { id: Int -> activity.getString(id) }
        // Matches the clickable node with a direct child described as the more button, so the
        // click lands on the button rather than on its icon.
        val more = { node: SemanticsNode ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                node.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label(R.string.history_more)) == true }
        }
        // The menu is a popup, a window of its own; a tapped row is handed on for the image, then the menu closes. An open
        // popup follows its anchor on every frame: frames run only when the clock moves, so idling ends.
        ShadowChoreographer.setPaused(true)
        // Returns the window roots that hold a popup node; an empty list means every menu is
        // closed.
        val menu = { windowRoots().filter { root -> FeedDriver.find(root) { it.config.contains(SemanticsProperties.IsPopup) } != null } }
        // Opens the menu, waits for the row, runs the row's click action directly and waits for
        // the menu to close, so each call starts and ends with no popup open.
        val tapRow = { row: Int ->
            feed.click(more)
            feed.await { menu().any { FeedDriver.find(it, button(label(row))) != null } }
            menu().firstNotNullOf { FeedDriver.find(it, button(label(row))) }.config[SemanticsActions.OnClick].action!!()
            feed.await { menu().isEmpty() }
        }

        tapRow(R.string.imagine_download)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        feed.await { downloads.requestCount == 1 }
        assertEquals(url, shadowOf(downloads.getRequest(0)).uri.toString())
        tapRow(R.string.imagine_share)
        // This test's application has recorded no chooser before the share row, so no clearing is
        // needed here.
        feed.await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        // Animated in no chosen mode (no age asked), the worker makes the video, which offers its upscale.
        tapRow(R.string.imagine_animate)
        // The upscale button appears only once the worker's video is made, so awaiting it is the
        // check that animating went through.
        feed.awaitNode(button(label(R.string.imagine_upscale)))
    }
}
