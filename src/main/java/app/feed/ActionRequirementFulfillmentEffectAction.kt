/*
 * Carries a PermissionsFlowAction in one value typed as both FeedEffect and FeedEvent.
 */
package app.feed

import image.api.model.PermissionsFlowAction

data class ActionRequirementFulfillmentEffectAction(
    val effect: PermissionsFlowAction,
) : FeedEffect, FeedEvent {
    override fun toString(): String = "ActionRequirementFulfillmentEffect(effect=$effect)"
}
