/*
 * Serializable one-time recurrence that pairs a time of day with one calendar date, under a fixed
 * serial name.
 */
package grok.tasks

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskRecurrence.Once")
data class Once(
    override val time: LocalTime,
    val date: LocalDate
) : GrokTaskRecurrence
