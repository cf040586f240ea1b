/*
 * Daily recurrence variant with a fixed serial name, holding only its time of day.
 */
package grok.tasks

import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskRecurrence.Daily")
data class Daily(
  override val time: LocalTime,
) : GrokTaskRecurrence
