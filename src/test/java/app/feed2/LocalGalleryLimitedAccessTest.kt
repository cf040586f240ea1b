package app.feed2

import ai.x.grok.R
import ai.x.navigation.ImageFeedArgs
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.startup.InitializationProvider
import app.feed2.LocalGalleryTest.Companion.showGallery
import app.feed2.LocalGalleryTest.Photos
import app.imagine.feed.FeedDriver
import app.imagine.feed.FeedDriver.Companion.button
import app.imagine.feed.FeedDriver.Companion.tag
import app.media.post.ImageUpload
import app.media.post.InFeedGallerySource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * The feed's gallery with limited photo access, from the app's start; a class (a JVM) of its own: after LocalGalleryTest's
 * other tests in one JVM its photo strip was at times never shown.
 */
@RunWith(RobolectricTestRunner::class)
class LocalGalleryLimitedAccessTest {
    private val feed = FeedDriver()
    @get:Rule val start = feed.setUp()

    init {
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ai.x.grok.androidx-startup")
    }

    @Test
    fun withALimitedAccessTheGalleryTellsSoAndThePhotoPickersPhotoOpensAFeedFromIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        Photos.add(1)
        val activity = feed.openFeed(::showGallery)
        feed.awaitNode(tag(Photos.uri(1)))
        feed.awaitNode(FeedDriver.text(activity.getString(R.string.imagine_gallery_limited)))

        // All photos: the system's photo picker answers with the photo picked there.
        feed.click(button(activity.getString(R.string.imagine_gallery_all_photos)))
        var pick: ShadowActivity.IntentForResult? = null
        feed.await { shadowOf(activity).nextStartedActivityForResult?.also { pick = it } != null }
        shadowOf(activity).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(Photos.uri(9))))
        val top = feed.awaitTop { (it as? ImageFeedArgs)?.seedConfig is ImageUpload } as ImageFeedArgs
        assertEquals(ImageUpload(Photos.uri(9), InFeedGallerySource), top.seedConfig)
    }

}
