/*
 * Failed task status, serialized by its SerialName, with an optional message.
 */
package grok.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskStatus.Failed")
data class Failed(
    val message: String?
) : GrokTaskStatus
