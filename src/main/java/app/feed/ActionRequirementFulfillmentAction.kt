/*
 * Wraps a PermissionsFlowAction in a data class so it can be passed as a FeedAction.
 */
package app.feed

import image.api.model.PermissionsFlowAction

data class ActionRequirementFulfillmentAction(
    val effect: PermissionsFlowAction,
) : FeedAction {
    override fun toString(): String = "ActionRequirementFulfillmentEffect(effect=$effect)"
}
