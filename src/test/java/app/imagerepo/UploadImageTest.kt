/*
 * Checks that a photo of the user's reaches the media service through the image feed's upload. The
 * test registers `Photos` as the MediaStore content provider, adds numbered photos to it, and uses
 * `FeedDriver` to start the app. The photo is opened either by a tap in the gallery or by a
 * video-from-image deep link. Each test then waits until the top destination is an `ImageFeedArgs`
 * with an `ImageUpload` seed. It then checks what was stored under a "users/" key of
 * `standIns.services.media`.
 */
package app.imagerepo

import ai.x.navigation.ImageFeedArgs
import android.net.Uri
import android.provider.MediaStore
import app.feed2.LocalGalleryTest.Companion.showGallery
import app.feed2.LocalGalleryTest.Photos
import app.imagine.feed.FeedDriver
import app.imagine.feed.FeedDriver.Companion.tag
import app.media.post.DeepLinkSource
import app.media.post.ImageUpload
import image.api.model.LocalImageStatusError
import app.media.post.ImageWithPrompt
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.PhotoLibraryPermission

/** The user's own image to generate from: a photo picked in the feed's gallery is uploaded and kept as the user's post. */
@RunWith(RobolectricTestRunner::class)
class UploadImageTest {
    /**
     * A new driver for each test instance. Its rule finishes the activity, then closes the
     * servers.
     */
    private val feed = FeedDriver()
    private val standIns = feed.standIns
    @get:Rule val start = feed.setUp()

    init {
        // Registered in `init`, so each test's MediaStore queries reach `Photos` before any
        // activity starts.
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
    }

    @Test
    fun aPickedPhotoIsUploadedAndBecomesTheUsersPostShownAsTheFeedsMainMedia() {
        // Granting the photo library permissions lets the gallery list the device's photos. The
        // deep-link test needs no gallery and grants nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PhotoLibraryPermission.names.toTypedArray())
        // Photo 3's content is the text "photo 3", which is checked after the upload.
        Photos.add(3)
        feed.openFeed(::showGallery)
        feed.click(tag(Photos.uri(3)))
        feed.awaitTop { (it as? ImageFeedArgs)?.seedConfig is ImageUpload }

        // The upload's hot link (the file on the asset host) is the main media's image, kept under the server's post id.
        var image: ImageWithPrompt? = null
        // The wait ends once the main media's URL contains "/users/" and its post id exists
        // without the "LocalMedia_" prefix. `== false` makes a missing post id keep waiting.
        feed.await {
            image = feed.topFeed().state.value.mainMedia?.imageWithPrompt
            image?.image?.url.orEmpty().contains("/users/") && image?.postId?.value?.startsWith("LocalMedia_") == false
        }
        // The map key is the URL's path without its leading slash.
        assertEquals("photo 3", standIns.services.media[URI(image!!.image.url).path.removePrefix("/")]!!.decodeToString())
    }

    @Test
    fun aVideoFromImageLinkOpensTheFeedThatUploadsItsImage() {
        Photos.add(5)
        // The photo's URI is encoded into the link's `imageUri` parameter.
        feed.openFeed("grok://open/ai.x.navigation.GrokDeepLink.Imagine.VideoFromImage?imageUri=" + Uri.encode(Photos.uri(5)))
        assertEquals(ImageUpload(Photos.uri(5), DeepLinkSource), (feed.awaitTop { it is ImageFeedArgs } as ImageFeedArgs).seedConfig)
        // The upload is done once any "users/" key exists; `single` then also checks that only one
        // was stored.
        feed.await { standIns.services.media.keys.any { it.startsWith("users/") } }
        assertEquals("photo 5", standIns.services.media.entries.single { it.key.startsWith("users/") }.value.decodeToString())
    }

    @Test
    fun aPhotoThatCannotBeReadFailsItsUploadAndIsNotKept() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PhotoLibraryPermission.names.toTypedArray())
        Photos.add(404)
        feed.openFeed(::showGallery)
        feed.click(tag(Photos.uri(404)))
        // Waits for the main media's status to become `LocalImageStatusError`, then checks that
        // nothing was stored under "users/".
        feed.await { feed.topFeed().state.value.mainMedia?.localImageStatus == LocalImageStatusError }
        assertEquals(emptyList<String>(), standIns.services.media.keys.filter { it.startsWith("users/") })
    }
}
