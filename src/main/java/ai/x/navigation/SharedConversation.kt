/*
 * Carries a shared conversation's id and URL, serialized under an explicitly fixed name.
 */
package ai.x.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.navigation.HistoryAndHomeArgs.SharedConversation")
data class SharedConversation(val id:String, val url:String)
