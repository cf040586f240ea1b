package grok.tasks

import app.time.DayOfWeek
import app.time.LocalTimeValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is stored in encoded data, so renaming it breaks decoding existing records.
 */
@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskRecurrence.Weekly")
data class Weekly(
    override val time: LocalTimeValue,
    val dayOfWeek: DayOfWeek
) : Recurrence
