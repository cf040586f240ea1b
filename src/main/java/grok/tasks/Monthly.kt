/*
 * Serializable monthly recurrence: a time of day plus a day-of-month number, under a fixed serial
 * name.
 */
package grok.tasks

import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskRecurrence.Monthly")
data class Monthly(
    override val time: LocalTime,
    val dayOfMonth: Int,
) : GrokTaskRecurrence
