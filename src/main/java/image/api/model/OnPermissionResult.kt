package image.api.model

import app.feed.ActionRequirementEvent

/**
 * Pairs the permission outcome with the gated action it was requested for.
 */
data class OnPermissionResult(
  val granted: Boolean,
  val pendingAction: PendingAction,
) : ActionRequirementEvent
