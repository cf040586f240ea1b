/*
 * Yearly task recurrence at a time and date. Its SerialName fixes the polymorphic type name, and
 * toString prints Yearly(time=..., date=...).
 */
package grok.tasks

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskRecurrence.Yearly")
data class YearlyRecurrence(
    override val time: LocalTime,
    val date: LocalDate,
) : GrokTaskRecurrence {
    override fun toString(): String = "Yearly(time=$time, date=$date)"
}
