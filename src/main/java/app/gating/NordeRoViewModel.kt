/*
 * Holds the current dialog in a StateFlow and sends one-off events through a shared flow.
 * resolveRequirements decides what must happen before an action can run: age verification comes
 * first, then any missing permissions, and null means the action may proceed. The completion
 * methods hand their work to small emitter classes that write back into this object's events and
 * state.
 */
package app.gating

import app.age.AgeVerificationRequirement
import app.age.AgeVerificationRequirements
import app.nordero.AgeGateManager
import app.media.post.CustomCaldaZaMode
import app.media.post.ImageWithPrompt
import app.nordero.AgeVerificationSource
import app.permission.Permission
import app.permission.PermissionChecker
import image.api.model.ActionDialogState
import image.api.model.AgeVerification
import image.api.model.Animate
import image.api.model.OnPermissionResult
import image.api.model.AnimateAction
import image.api.model.LikeAction
import image.api.model.MoreOptionsAction
import image.api.model.UnlikeAction
import image.api.model.UpscaleAction
import image.api.model.SaveAction
import image.api.model.PendingAction
import image.api.model.PermissionsRequest
import image.api.model.State
import image.api.model.ShareAction
import image.api.model.SubmitFeedbackAction
import image.api.model.SuccessVideoState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update

class NordeRoViewModel(val ageGateManager: AgeGateManager, val permissionChecker: PermissionChecker, val coroutineScope: CoroutineScope) {
    val state = MutableStateFlow(
        State(uiState = null),
    )
    /**
     * With no replay or buffer, an emit with no collector is lost, and an emit with collectors
     * suspends until each of them has taken the value.
     */
    val events = MutableSharedFlow<Any>()
    val eventFlow = events.asSharedFlow()

    /**
     * Returns the age requirement that is still unmet, or null. Mature modes are checked first, so
     * a mature custom mode gets restrictedMode rather than customMode.
     */
    suspend fun fetchPendingStatus(action: AnimateAction): AgeVerificationRequirement? {
        val requirement = when (action) {
            is Animate -> when {
                action.mode?.isMature == true -> AgeVerificationRequirements.restrictedMode.value
                action.mode is CustomCaldaZaMode -> AgeVerificationRequirements.customMode.value
                else -> null
            }

            else -> null
        }

        // An empty acceptable set is treated as having no requirement, rather than as one that can
        // never pass.
        if (requirement == null || requirement.acceptableStatuses.isEmpty()) {
            return null
        }

        val actualStatus = ageGateManager.getAgeGroup()
        return if (actualStatus in requirement.acceptableStatuses) {
            null
        } else {
            requirement
        }
    }

    /**
     * The age check runs first, and when it fails it is returned alone, so permissions are only
     * looked at once the age group passes.
     */
    suspend fun resolveRequirements(
        action: AnimateAction,
        image: ImageWithPrompt,
        source: AgeVerificationSource,
        videoState: SuccessVideoState?,
    ): PendingAction? {
        val ageRequirement = fetchPendingStatus(action)
        if (ageRequirement != null) {
            return AgeVerification(ageRequirement, action, image, videoState, source)
        }

        // Saving with a video state needs storage write and notification permission. Saving
        // without one, or sharing, needs only storage write. Every other listed action needs none.
        val requiredPermissions = buildList {
            when (action) {
                SaveAction, ShareAction -> add(Permission.WRITE_EXTERNAL_STORAGE)
                is Animate, UpscaleAction, LikeAction, UnlikeAction, MoreOptionsAction, is SubmitFeedbackAction -> {
                }
            }

            when (action) {
                SaveAction -> videoState?.let { add(Permission.POST_NOTIFICATIONS) }
                ShareAction, is Animate, UpscaleAction, LikeAction, UnlikeAction, MoreOptionsAction, is SubmitFeedbackAction -> {}
            }
        }

        // Keep only the permissions that are not granted yet
        val missingPermissions = requiredPermissions.filter { !permissionChecker.hasPermission(it) }

        return if (missingPermissions.isEmpty()) {
            null
        } else {
            PermissionsRequest(ArrayList(missingPermissions), action, image, videoState, source)
        }
    }

    /**
     * Builds a fresh State from the dialog alone and ignores the previous value. Passing null sets
     * uiState back to null, as at start.
     */
    fun updateState(dialogState: ActionDialogState?) {
        state.update {
            State(
                uiState = dialogState,
            )
        }
    }

    /** The age gate's answer: the birth year is saved and the action continues only if the age group now passes. */
    suspend fun completeAgeVerification(result: Int, requirement: AgeVerification) =
        ActionStatusCollector(result, this, requirement)()

    /** A permission was granted: the action that waited on it continues. */
    suspend fun retryPendingAction(event: OnPermissionResult) = ActionSettingsEmitter(event, this)()

    /**
     * Hands the request to collectors of the events flow, wrapped as RequestPermissions.
     */
    suspend fun requestPermissions(request: PermissionsRequest) = ActionLoaderEmitter(request, this)()
}
