package app.voice

import app.nordero.AgeGateManager
import app.navigation.SettingsLauncher
import app.permission.Permission
import app.permission.PermissionBase
import app.permission.PermissionRationale
import app.rationale.permissionFor
import app.account.AccountSessionStore
import app.dialog.DialogEntry
import app.dialog.DialogSlot
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VoiceModeViewModel(
    private val componentContext: ComponentContext,
    private val settingsLauncher: SettingsLauncher,
    val voiceConnection: GrokVoiceController,
    private val ageGateManager: AgeGateManager,
    private val accountSessionStore: AccountSessionStore,
    private val permissionManager: PermissionBase,
    coroutineContext: CoroutineContext
) : ComponentContext by componentContext {

    /**
     * All launches below run in this scope, built from the injected context.
     */
    private val scope: CoroutineScope = coroutineScope(coroutineContext)
    private val state = MutableStateFlow(VoiceModeState(null))
    val stateFlow: StateFlow<VoiceModeState> = state.asStateFlow()
    /** The rationale on screen and the answer the screen gives it (true: go on and ask). */
    val rationaleRequest = MutableStateFlow<Pair<PermissionState, CompletableDeferred<Boolean>>?>(null)
    /** The rationale on screen as the voice mode's dialog (VoiceDialogHost): confirmed, the system is asked. */
    val dialogSlot = DialogSlot(rationaleRequest.map { request ->
        request?.let { (permission, answer) ->
            val dialog = if (permission is MicrophonePermissionState) MicrophonePermissionDialog(permission.permanentlyDenied)
                else NotificationPermissionDialog((permission as NotificationPermissionState).permanentlyDenied)
            DialogEntry(dialog, { answer.complete(true) }, { answer.complete(false) })
        }
    }.stateIn(scope, SharingStarted.Eagerly, null))

    init {
        val lifecycle = componentContext.lifecycle
        // Two observers are registered on the same lifecycle, told apart by the last argument, 0
        // or 1.
        lifecycle.subscribe(VoiceStateStepper(lifecycle, this, 0))

        val lifecycle2 = componentContext.lifecycle
        lifecycle2.subscribe(VoiceStateStepper(lifecycle2, this, 1))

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
        if (permissionManager.isGranted(permission)) {
            permission = Permission.POST_NOTIFICATIONS
            if (permissionManager.isGranted(permission)) {
                return null
            }
            // The rationale carries whether the permission is permanently denied.
            return NotificationPermissionState(permissionManager.isPermanentlyDenied(permission))
        }
        return MicrophonePermissionState(permissionManager.isPermanentlyDenied(permission))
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
        val permissions = listOf(permissionFor(rationale))
        // The rationale is shown lazily, only if the permission request asks for it; the screen
        // answers the pending request with whether to go on.
        val rationaleFlow = PermissionRationale {
            val answer = CompletableDeferred<Boolean>()
            rationaleRequest.value = rationale to answer
            try { answer.await() } finally { rationaleRequest.value = null }
        }

        return permissionManager.request(permissions, rationaleFlow).grants.values.all { it }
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

        val status = voiceConnection.state.value.connectionState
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
        settingsLauncher.onDismiss(conversationId)
    }
}
