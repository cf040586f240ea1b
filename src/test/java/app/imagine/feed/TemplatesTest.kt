/*
 * Checks the templates flow from a template post and the templates gate turned on before the feed
 * opens. A card in the templates row starts a content picker, the picked photo's result opens an
 * ImageFeedArgs screen seeded with an ImageUpload, and the upload is animated until the upscale
 * button appears. Photos is registered as the media provider so the picked uri resolves inside the
 * test.
 */
package app.imagine.feed

import ai.x.grok.R
import ai.x.navigation.ImageFeedArgs
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.feed2.LocalGalleryTest.Photos
import app.analytics.BooleanFlag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.imagine.feed.FeedDriver.Companion.button
import app.media.post.ImageUpload
import app.media.post.TemplateSource
import com.statsig.androidsdk.Statsig
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pellevo.MediaPost
import pellevo.MediaPostType
import testing.StatsigOnce

/** The video templates of the feed, from the app's start: shown while their gate is on, a picked photo opens its upload, which is animated. */
@RunWith(RobolectricTestRunner::class)
class TemplatesTest {
    private val feed = FeedDriver()
    private val standIns = feed.standIns
    @get:Rule val start = feed.setUp()

    init {
        // Registers Photos under MediaStore's authority, so the content uris that Photos.uri
        // builds are served by it.
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun aTemplateWithAPickedPhotoOpensItsUploadWhichIsAnimated() {
        standIns.services.addPost(MediaPost(id = "t1", create_time = Instant.now(), prompt = "they dance", media_type = MediaPostType.MEDIA_POST_TYPE_TEMPLATE, media_url = "videos/t1.mp4", title = "Dance"))
        // The templates' gate is on before the app starts (the SDK started as the app starts it, offline).
        StatsigOnce.start()
        Statsig.overrideGate(BooleanFlag.ANDROID_IMAGINE_TEMPLATES_ENABLED.key, true)
        val activity = feed.openFeed()

        // The templates' row under its title: a tapped card asks for a photo.
        feed.awaitNode(FeedDriver.text(activity.getString(R.string.imagine_templates_title)))
        // The card is found by structure, as a clickable node whose parent is a collection with
        // exactly one row, since no label is searched for.
        feed.click { it.config.getOrNull(SemanticsActions.OnClick) != null && it.parent?.config?.getOrNull(SemanticsProperties.CollectionInfo)?.rowCount == 1 }
        // Reading the next started-for-result activity also removes it from the shadow's record.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The photo is added before the result is delivered, so the uri handed back already
        // resolves.
        Photos.add(1)
        // The result goes to the picker's request, matched by its intent, and carries the photo's
        // uri as its data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(Photos.uri(1))))

        // Waits until the top navigation arguments are an ImageFeedArgs seeded by an upload; the
        // cast relies on that predicate.
        val upload = feed.awaitTop { it is ImageFeedArgs && it.seedConfig is ImageUpload } as ImageFeedArgs
        // The seed must equal an ImageUpload of the picked uri with TemplateSource as its source.
        assertEquals(ImageUpload(Photos.uri(1), TemplateSource), upload.seedConfig)
        // The photo is uploaded, kept as the user's post and animated at once: its finished video offers its upscale.
        feed.awaitNode(button(feed.activity.getString(R.string.imagine_upscale)))
    }
}
