/*
 * Keeps the gate's state in _state and emits one-off events on flow, and start must run before the
 * state tracks anything. start launches three coroutines on the given scope: a permission
 * observer, a collector that reacts only when the granted flag flips, and one that forwards
 * media-store image updates. The last two both go through PermissionCollector, in mode 0 or 1.
 * hasPermission reads the live Android grants each time it is called.
 */
package app.feed2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import app.flow2.MediaStoreRepository
import app.permission.AppLifecycle
import image.api.model.CameraRollPermission
import image.api.model.GateAction
import image.api.model.PhotoAssetEvent
import image.api.model.PhotoPickerState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The feed's camera-roll gate: the photo permission and the latest photos (state), what the gate
 * hands on (flow: a picked photo, or the permission request), and the gate actions (startEditSession).
 */
class PermissionRepository(
    val lifecycle: AppLifecycle,
    val context: Context,
    val mediaStore: MediaStoreRepository,
    val analytics: Analytics,
    val scope: CoroutineScope,
) {
    val _state = MutableStateFlow(PhotoPickerState())
    /**
     * No replay and no buffer: events emitted while nothing collects are lost, and emit suspends
     * until current collectors take them.
     */
    val flow = MutableSharedFlow<PhotoAssetEvent>()
    val started = AtomicBoolean(false)

    /** Starts watching the permission (again on each return to the foreground) and, while granted, the photos. */
    fun start() {
        // getAndSet makes start run once: a second call, even from another thread, returns before
        // launching duplicate collectors.
        if (started.getAndSet(true)) return
        scope.launch { PermissionObserveCoroutine(this@PermissionRepository)() }
        scope.launch {
            // distinctUntilChanged means collector 0 runs only when the granted flag changes, not
            // on other state updates.
            _state.map { it.permissionState.galleryPermission.granted }.distinctUntilChanged()
                .collect(PermissionCollector(this@PermissionRepository, 0))
        }
        scope.launch { mediaStore.imagesState.collect(PermissionCollector(this@PermissionRepository, 1)) }
    }

    suspend fun startEditSession(action: GateAction) = CameraRollGateCollector(this, action).collect()

    fun hasPermission(): CameraRollPermission {
        fun granted(name: String) = ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED
        return when {
            // Branch order decides the result. On API 33+, full image access gives AUTHORIZED. On
            // 34+, the user-selected permission alone gives LIMITED. Below 33, the legacy storage
            // read gives AUTHORIZED. Example: API 33 with only selected photos granted matches no
            // branch and is DENIED.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && granted(Manifest.permission.READ_MEDIA_IMAGES) ->
                CameraRollPermission.AUTHORIZED
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                granted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> CameraRollPermission.LIMITED
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && granted(Manifest.permission.READ_EXTERNAL_STORAGE) ->
                CameraRollPermission.AUTHORIZED
            else -> CameraRollPermission.DENIED
        }
    }
}
