/*
 * A sealed, serializable type for the dialogs an image action must pass before it runs, each
 * holding that action.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A dialog that stands between the user and an action on an image until its requirement is met. */
@Serializable
@SerialName("ai.x.grok.image.api.model.ActionRequirementContract.ActionRequirementUiState")
sealed interface ActionDialogState {
    /**
     * The action that runs once the dialog's requirement is met.
     */
    val pendingAction: PendingAction
}
