/*
 * Permissions-flow action that goes on with the wrapped pending action.
 */
package image.api.model

data class ContinueWithAction(
  val action: PendingAction
) : PermissionsFlowAction
