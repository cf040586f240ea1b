package app.ui.screens

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.camera.permission.CameraPermissionState
import app.preferences.BooleanPreferenceDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The camera permission as the voice camera sees it ([changes]); [attach] reads it again from the
 * screen's context. A denial with a rationale is kept in the preference store, so it is still known
 * once the system stops asking.
 */
class CameraConfig(private val scope: CoroutineScope, private val store: BooleanPreferenceDataStore) {
    private val state = MutableStateFlow(CameraPermissionState())
    val changes: StateFlow<CameraPermissionState> = state

    fun attach(context: Context) {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        val rationale = (context as? Activity)?.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) == true
        scope.launch {
            if (rationale) store.putBoolean(DENIED_KEY, true)
            state.value = CameraPermissionState(granted, !granted && store.getBoolean(DENIED_KEY))
        }
    }

    private companion object {
        const val DENIED_KEY = "camera_permission_previously_denied"
    }
}
