/*
 * Serializable holder of an optional dialog UI state, with value equality on that single field;
 * building it with no arguments gives a null uiState.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.ActionRequirementContract.State")
class State(
    val uiState: ActionDialogState? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is State) return false
        val that = other
        if (uiState != that.uiState) return false
        return true
    }

    override fun hashCode(): Int {
        // A null uiState hashes to 0.
        return uiState?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "State(uiState=$uiState)"
    }
}
