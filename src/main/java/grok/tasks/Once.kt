package grok.tasks

import app.time.LocalDateValue
import app.time.LocalTimeValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is stored in encoded data, so renaming it breaks decoding existing records.
 */
@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskRecurrence.Once")
data class Once(
    override val time: LocalTimeValue,
    val date: LocalDateValue
) : Recurrence
