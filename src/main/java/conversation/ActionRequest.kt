/*
 * Serializable action request pairing an action name with its input under key action_input.
 */
package conversation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class ActionRequest(val action: String, @SerialName("action_input") val action_input: ActionInput)
