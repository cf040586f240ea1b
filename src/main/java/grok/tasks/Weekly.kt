/*
 * Serializable weekly recurrence that pairs a time of day with a day of the week, tagged with a
 * fixed serial name.
 */
package grok.tasks

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskRecurrence.Weekly")
data class Weekly(
    override val time: LocalTime,
    val dayOfWeek: DayOfWeek
) : GrokTaskRecurrence
