/*
 * Wraps a PermissionsFlowAction so it can be passed as a MediaActionEffect.
 */
package app.gating

import image.api.model.PermissionsFlowAction

data class ActionRequirementFulfillmentEffect(val effect: PermissionsFlowAction) : MediaActionEffect
