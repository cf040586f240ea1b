package image.api.model

/** Asks the user's age before the pending action may run. */
data class AgeVerificationDialog(
    override val pendingAction: AgeVerification,
) : ActionDialogState
