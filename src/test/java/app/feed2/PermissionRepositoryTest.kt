/*
 * Builds the feed's camera-roll gate through RealtimeSessionProvider over a media store that
 * always holds one photo. AppLifecycle observes a LifecycleRegistry the test drives by hand. Tests
 * pass events to startEditSession and check _state and the one-shot flow. The SDK is pinned to 34,
 * where READ_MEDIA_IMAGES is the runtime photo permission.
 */
package app.feed2

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import app.flow2.MediaStoreRepositoryProvider
import app.permission.AppLifecycle
import image.api.model.ActionCancelEvent
import image.api.model.CameraRollContinueEvent
import image.api.model.CameraRollDeniedEvent
import image.api.model.CameraRollPermission
import image.api.model.ContinueEffect
import image.api.model.PhotoAssetEvent
import image.api.model.PhotoAssetSelectedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PhotoLibraryPermission
import testing.RecordingAnalytics

/** The feed's camera-roll gate as its provider builds it, over a media store holding one photo. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [34])
class PermissionRepositoryTest {
    /**
     * query ignores uri, selection and sort and always returns the same single row.
     * MatrixCursor.addRow throws unless the projection has exactly four columns. The first value,
     * 42, is what the test reads back as mediaId "42".
     */
    class OnePhoto : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { addRow(arrayOf<Any>(42L, 0L, 640L, 480L)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val lifecycle = AppLifecycle()
    /**
     * createUnsafe skips LifecycleRegistry's main-thread check, so the owner can be driven from
     * whatever thread the test body runs on.
     */
    private val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this) }

    /**
     * Registers OnePhoto, makes AppLifecycle observe the owner, and builds the gate on its own IO
     * scope. start() is called before the gate is returned.
     */
    private fun repository(): PermissionRepository {
        Robolectric.setupContentProvider(OnePhoto::class.java, MediaStore.AUTHORITY)
        owner.lifecycle.addObserver(lifecycle)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        return RealtimeSessionProvider({ lifecycle }, { app }, MediaStoreRepositoryProvider({ app }, { scope }), { RecordingAnalytics() }, { scope })
            .get().also { it.start() }
    }

    @Test
    fun withThePhotoPermissionTheLatestPhotosShowAndAPickIsHandedOn() = runBlocking<Unit> {
        // Granted before the gate is built, so its first read already sees the permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val gate = repository()
        val photos = withTimeout(10_000) { gate._state.first { it.latestPhotos.isNotEmpty() } }.latestPhotos
        assertEquals("42", photos.single().mediaId)

        gate.startEditSession(CameraRollContinueEvent)
        assertEquals(CameraRollPermission.AUTHORIZED, gate._state.value.permissionState.galleryPermission)
        assertEquals(false, gate._state.value.permissionState.showCustomDialog)

        // Started undispatched, so the collector is listening on flow before the selection event
        // is sent.
        val picked = async(start = CoroutineStart.UNDISPATCHED) { gate.flow.first() }
        gate.startEditSession(PhotoAssetSelectedEvent(photos.single()))
        assertEquals(PhotoAssetEvent.Changed(photos.single()), withTimeout(10_000) { picked.await() })
    }

    @Test
    fun withoutItContinueAsksAndTheForegroundReturnRereadsTheGrant() = runBlocking<Unit> {
        val gate = repository()
        // Without the grant, Continue shows the gate's custom dialog, and Denied hides it again.
        gate.startEditSession(CameraRollContinueEvent)
        assertTrue(gate._state.value.permissionState.showCustomDialog)
        gate.startEditSession(CameraRollDeniedEvent)
        assertEquals(false, gate._state.value.permissionState.showCustomDialog)

        // Collected undispatched before ActionCancelEvent, which must produce a ContinueEffect for
        // PhotoLibraryPermission.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { gate.flow.first() }
        gate.startEditSession(ActionCancelEvent)
        assertEquals(ContinueEffect(PhotoLibraryPermission), withTimeout(10_000) { effect.await() })

        // Granted in Settings, then back to the app: the gate reads the permission again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The gate listens for foreground returns from its own coroutine (an event before it listens is dropped).
        withTimeout(10_000) { (lifecycle.permissionChanges as MutableSharedFlow<*>).subscriptionCount.first { it > 0 } }
        // Moving the owner to started is what AppLifecycle passes on as a foreground return, after
        // which the gate reads the permission again.
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        withTimeout(10_000) { gate._state.first { it.permissionState.galleryPermission == CameraRollPermission.AUTHORIZED } }
    }
}
