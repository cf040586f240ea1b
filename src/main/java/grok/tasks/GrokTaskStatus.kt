/*
 * Sealed, serializable task status. Archived and Completed are singletons that carry no data, and
 * each is written under its own SerialName.
 */
package grok.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskStatus")
sealed interface GrokTaskStatus {
    @Serializable
    @SerialName("ai.x.grok.tasks.GrokTaskStatus.Archived")
    object Archived : GrokTaskStatus

    @Serializable
    @SerialName("ai.x.grok.tasks.GrokTaskStatus.Completed")
    object Completed : GrokTaskStatus
}
