package app.gating

import app.feed.ActionRequirementEvent as NordeRoEvent
import image.api.model.ContinueWithAction
import image.api.model.OnPermissionResult

/**
 * Only valid for OnPermissionResult events; any other NordeRoEvent makes the cast throw.
 */
class ActionSettingsEmitter(private val event: NordeRoEvent, private val owner: NordeRoViewModel) {

    suspend operator fun invoke() {
        // Resumes the action that was waiting on the permission result.
        owner.events.emit(ContinueWithAction((event as OnPermissionResult).pendingAction))
    }
}
