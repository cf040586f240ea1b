/*
 * Runs the whole feed through FeedDriver with Photos registered under MediaStore.AUTHORITY, so the
 * app's MediaStore queries hit a SQLite table that the tests fill with Photos.add. Each test turns
 * the gallery gate on through showGallery, then walks one branch of the photo permission: refused
 * then allowed, granted from the start, granted while the app was stopped, or limited access.
 * Results are checked through nodes found by test tag or text, and through the ImageFeedArgs that
 * reaches the top of navigation after a photo is tapped.
 */
package app.feed2

import ai.x.navigation.ImageFeedArgs
import android.Manifest
import android.app.Activity
import android.content.Intent
import org.robolectric.shadows.ShadowActivity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException
import android.os.Looper
import android.provider.MediaStore
import java.time.Duration
import androidx.startup.InitializationProvider
import app.flow2.MediaStoreRepository
import app.imagine.feed.FeedDriver
import app.imagine.feed.FeedDriver.Companion.button
import app.imagine.feed.FeedDriver.Companion.tag
import ai.x.grok.R
import androidx.compose.ui.semantics.SemanticsProperties
import app.media.post.ImageUpload
import app.media.post.InFeedGallerySource
import app.analytics.BooleanFlag
import com.statsig.androidsdk.Statsig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.PhotoLibraryPermission

/** The feed's camera-roll gate from the app's start: the photo permission's branches and the latest photos from MediaStore. */
@RunWith(RobolectricTestRunner::class)
class LocalGalleryTest {
    private val feed = FeedDriver()
    private val standIns = feed.standIns
    /**
     * The rule FeedDriver returns is applied by JUnit around every test.
     */
    @get:Rule val start = feed.setUp()

    /**
     * Runs for each test instance, before any test body, so both authorities resolve when the app
     * starts. Registering androidx startup's InitializationProvider lets its initializers run as
     * they would in the app.
     */
    init {
        Robolectric.setupContentProvider(Photos::class.java, MediaStore.AUTHORITY)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ai.x.grok.androidx-startup")
    }

    @Test
    fun aRefusedPermissionShowsTheGatesDialogAndAGrantedOneTheNewestPhotosWhoseTapOpensAFeedFromIt() {
        (1..7).forEach(Photos::add)
        val activity = feed.openFeed(::showGallery)

        // Refused: the system's answer is the gate's continue result, which shows the gate's own dialog.
        refuseRequest()
        // Tapping "not now" on the gate's dialog must leave a single root, which means the
        // dialog's window is gone.
        feed.click(button(activity.getString(R.string.not_now)))
        feed.await { feed.roots().size == 1 }

        // Allowed (in Settings, after the refusal): the prompt asks no more, and the gate shows the six newest photos, newest first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PhotoLibraryPermission.names.toTypedArray())
        feed.click(allow())
        feed.awaitNode(tag(Photos.uri(7)))
        // Photos 1 to 7 get DATE_ADDED equal to the base plus n, so 7 is newest. The six newest,
        // newest first, are 7 down to 2; photo 1 is left out, and the grid's child tags must match
        // that list in order.
        val strip = feed.awaitNode(tag("media_grid")).children.map { it.config[SemanticsProperties.TestTag] }
        assertEquals((7 downTo 2).map(Photos::uri), strip)

        feed.click(tag(Photos.uri(7)))
        // Waits until the top destination is an ImageFeedArgs seeded by an ImageUpload. Its seed
        // must carry the tapped photo's uri and InFeedGallerySource.
        val top = feed.awaitTop { (it as? ImageFeedArgs)?.seedConfig is ImageUpload } as ImageFeedArgs
        assertEquals(ImageUpload(Photos.uri(7), InFeedGallerySource), top.seedConfig)
    }

    @Test
    fun withThePermissionTheFeedOpensOnTheLatestPhotosAndANewPhotoShowsAsItArrives() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PhotoLibraryPermission.names.toTypedArray())
        Photos.add(1)
        feed.openFeed(::showGallery)
        feed.awaitNode(tag(Photos.uri(1)))
        // firstNotNullOfOrNull searches every root for the allow button. A null result means that
        // with the permission already held, no root shows the prompt.
        assertEquals(null, feed.roots().firstNotNullOfOrNull { FeedDriver.find(it, allow()) })

        // insert notifies the content uri, so the open gallery picks up photo 2 without the feed
        // being reopened.
        Photos.add(2)
        feed.awaitNode(tag(Photos.uri(2)))
    }

    @Test
    fun aPermissionAllowedInSettingsIsReadOnTheAppsReturnToTheForeground() {
        Photos.add(1)
        feed.openFeed(::showGallery)
        feed.awaitNode(allow())

        // Away from the app (the process stops a moment after its last activity), the user allows the photos in Settings.
        feed.controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PhotoLibraryPermission.names.toTypedArray())
        feed.controller.start().resume()
        feed.awaitNode(tag(Photos.uri(1)))
    }

    @Test
    fun withALimitedAccessTheGalleryTellsSoAndThePhotoPickersPhotoOpensAFeedFromIt() {
        // Only the user-selected permission is held, which the gallery shows both as photos and as
        // the limited-access text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        Photos.add(1)
        val activity = feed.openFeed(::showGallery)
        feed.awaitNode(tag(Photos.uri(1)))
        feed.awaitNode(FeedDriver.text(activity.getString(R.string.imagine_gallery_limited)))

        // All photos: the system's photo picker answers with the photo picked there.
        feed.click(button(activity.getString(R.string.imagine_gallery_all_photos)))
        // nextStartedActivityForResult removes the intent it returns, so the first non-null one is
        // kept in pick for the reply below.
        var pick: ShadowActivity.IntentForResult? = null
        feed.await { shadowOf(activity).nextStartedActivityForResult?.also { pick = it } != null }
        // Photo 9 was never inserted; only its uri is handed back as the picker's data, and that
        // uri must seed the opened feed.
        shadowOf(activity).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(Photos.uri(9))))
        val top = feed.awaitTop { (it as? ImageFeedArgs)?.seedConfig is ImageUpload } as ImageFeedArgs
        assertEquals(ImageUpload(Photos.uri(9), InFeedGallerySource), top.seedConfig)
    }

    /** The first commit's access prompt's button. */
    private fun allow() = button(RuntimeEnvironment.getApplication().getString(R.string.imagine_gallery_access_allow))

    /** Taps the access prompt's button, and refuses the photo permission it asks for. */
    private fun refuseRequest() {
        feed.click(allow())
        feed.await { shadowOf(feed.activity).lastRequestedPermission != null }
        // The request is answered by calling onRequestPermissionsResult directly, with
        // PERMISSION_DENIED for every permission that was asked.
        val request = shadowOf(feed.activity).lastRequestedPermission
        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        feed.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
    }

    companion object {
        /** The feed shows its gallery only with this gate on. */
        fun showGallery() = Statsig.overrideGate(BooleanFlag.ANDROID_IMAGINE_GALLERY_IN_FEED_ENABLED.key, true)
    }

    /** The device's photo library (MediaStore's images), in a database of its own. */
    class Photos : ContentProvider() {
        /**
         * An in-memory database made per provider instance, with only the columns the queries
         * need.
         */
        private val db = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, date_added INTEGER, width INTEGER, height INTEGER)")
        }

        override fun onCreate() = true
        /**
         * Projection, selection and sort order pass straight to SQLite, so a column the app asks
         * for that is not in the table makes the query fail.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
            db.query("images", projection, selection, args, null, null, sortOrder)

        /**
         * _ID is set by add, so the returned row id equals n. Notifying the same uri is what lets
         * observers of the gallery refresh.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val id = db.insert("images", null, values)
            context!!.contentResolver.notifyChange(uri, null)
            return ContentUris.withAppendedId(uri, id)
        }

        override fun getType(uri: Uri) = "image/jpeg"

        /** Each photo's file holds its own name's bytes; photo 404's file is gone. */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            if (uri.lastPathSegment == "404") throw FileNotFoundException(uri.toString())
            return ParcelFileDescriptor.open(File.createTempFile("photo", ".jpg").apply { writeText("photo ${uri.lastPathSegment}") }, ParcelFileDescriptor.MODE_READ_ONLY)
        }

        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

        companion object {
            /**
             * Every photo is 640×480. DATE_ADDED rises with n, so ordering by date also orders by
             * n.
             */
            fun add(n: Int) {
                RuntimeEnvironment.getApplication().contentResolver.insert(MediaStoreRepository.contentUri, ContentValues().apply {
                    put(MediaStore.Images.Media._ID, n)
                    put(MediaStore.Images.Media.DATE_ADDED, 1_700_000_000L + n)
                    put(MediaStore.Images.Media.WIDTH, 640)
                    put(MediaStore.Images.Media.HEIGHT, 480)
                })
            }

            /**
             * The same uri insert returns for id n. The tests use it both as a node's test tag and
             * as the expected seed uri.
             */
            fun uri(n: Int) = ContentUris.withAppendedId(MediaStoreRepository.contentUri, n.toLong()).toString()
        }
    }
}
