package app.voice

import app.nordero.AgeGateManager
import app.profile.ProfileAnalyticsBridge
import app.state.ScreenState
import app.conversation.ConversationId
import app.flow.CacheFlow
import app.lifecycle.coroutineScope
import app.navigation.SettingsLauncher
import app.permissions.Permission
import app.permission.PermissionBase
import app.permission.StateHolder
import app.rationale.permissionFor
import app.account.AccountSessionStore
import app.util.permissionListOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VoiceModeViewModel(
    private val screenState: ScreenState,
    private val settingsLauncher: SettingsLauncher,
    val voiceConnection: CameraController,
    private val navigator: AgeGateManager,
    private val settingsProvider: AccountSessionStore,
    private val permissionManager: PermissionBase,
    profileBridge: ProfileAnalyticsBridge,
    coroutineContext: CoroutineContext
) : ScreenState by screenState {

    /**
     * All launches below run in this scope, built from the injected context.
     */
    private val scope: CoroutineScope = coroutineScope(coroutineContext)
    private val state = MutableStateFlow(VoiceModeState(null))
    val stateFlow: StateFlow<VoiceModeState> = state.asStateFlow()
    private val rationaleRequester = StateHolder(0)

    init {
        val lifecycle = screenState.lifecycle
        // Two observers are registered on the same lifecycle, told apart by the last argument, 0
        // or 1.
        lifecycle.addObserver(VoiceLifecycleObserver(lifecycle, this, 0))

        val lifecycle2 = screenState.lifecycle
        lifecycle2.addObserver(VoiceLifecycleObserver(lifecycle2, this, 1))

        // The initial nudge is filled in asynchronously, so stateFlow first emits a null nudge.
        scope.launch {
            state.update { it.copy(visibleVoiceModePermissionNudge = checkMicrophonePermission()) }
        }
    }

    /**
     * Returns the rationale to show for a missing permission, or null when both the microphone
     * and the notification permission are granted.
     */
    private suspend fun checkMicrophonePermission(): PermissionState? {
        // The microphone is checked first; the notification rationale is returned only once the
        // microphone is granted.
        var permission = Permission.RECORD_AUDIO
        if (permissionManager.checkGranted(permission)) {
            permission = Permission.POST_NOTIFICATIONS
            if (permissionManager.checkGranted(permission)) {
                return null
            }
            // The rationale carries the request result, which serializes as isPermanentlyDenied.
            return NotificationPermissionState(permissionManager.requestPermission(permission))
        }
        return MicrophonePermissionState(permissionManager.requestPermission(permission))
    }

    private suspend fun ensurePermissions() {
        settingsLauncher.onInteraction()

        val permission = Permission.POST_NOTIFICATIONS
        // The notification rationale is requested only when missing, but the microphone rationale
        // is always requested next.
        if (!permissionManager.isGranted(permission)) {
            requestRationale(NotificationPermissionState(false))
        }

        requestRationale(MicrophonePermissionState(false))
        // Passing true also reconnects a Disconnected session after permissions are handled.
        refreshPermissions(true)
    }

    private suspend fun requestRationale(rationale: PermissionState): Boolean {
        val permissions = permissionListOf(permissionFor(rationale))
        // The rationale is shown lazily, only if the permission request asks for it.
        val rationaleFlow = CacheFlow { rationaleRequester.show(rationale) }

        return permissionManager.request(permissions, rationaleFlow).value
    }

    fun observeState() {
        scope.launch { ensurePermissions() }
    }

    /**
     * Re-checks the permissions and reconnects the voice session when it is missing a permission
     * or, if [reconnectIfDisconnected] is set, when it is disconnected.
     */
    fun refreshPermissions(reconnectIfDisconnected: Boolean) {
        // The nudge update runs concurrently, so the status check below does not wait for it.
        scope.launch {
            state.update { it.copy(visibleVoiceModePermissionNudge = checkMicrophonePermission()) }
        }

        val status = voiceConnection.state.value.status
        // && binds tighter than ||: MissingPermission always reconnects; Disconnected only when
        // reconnectIfDisconnected is true.
        if (status == ConnectionStatus.MissingPermission ||
            reconnectIfDisconnected && status == ConnectionStatus.Disconnected
        ) {
            settingsLauncher.onInteraction()
            voiceConnection.connect()
        }
    }

    fun openAppSettings() {
        settingsLauncher.onInteraction()

        val conversationId = voiceConnection.state.value.conversationId
        // A null conversation id is passed through as null rather than wrapped.
        settingsLauncher.onDismiss(conversationId?.let { ConversationId(it) })
    }
}
