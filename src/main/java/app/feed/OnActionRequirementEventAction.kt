/*
 * Carries an OnPermissionResult into the feed as a FeedEvent value.
 */
package app.feed

import image.api.model.OnPermissionResult

data class OnActionRequirementEventAction(
    val event: OnPermissionResult,
) : FeedEvent {
    override fun toString(): String = "OnActionRequirementEvent(event=$event)"
}
