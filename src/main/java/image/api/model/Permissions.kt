/*
 * Dialog state that lists the missing permissions together with the pending permission request.
 */
package image.api.model

data class Permissions(
  val missingPermissions: ArrayList<String>,
  override val pendingAction: PermissionsRequest
) : ActionDialogState
