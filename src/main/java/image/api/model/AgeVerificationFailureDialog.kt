/*
 * Dialog state for a failed age verification that carries the pending action.
 */
package image.api.model

data class AgeVerificationFailureDialog(
  override val pendingAction: PendingAction
) : ActionDialogState
