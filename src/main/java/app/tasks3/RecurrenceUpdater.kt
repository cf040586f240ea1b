/*
 * Turns one edited field into a new recurrence value: the branch chosen by kind casts the incoming
 * value, copies recurrence with that field replaced and passes the copy to onChange. The
 * recurrence field is a val and is only copied, so every call starts from the same value.
 */
package app.tasks3

import app.tasks.CallMetadata
import grok.tasks.DailyRecurrence
import app.tasks.IntervalRecurrence
import app.tasks.MonthlyRecurrence
import app.tasks.SpecificDateRecurrence
import app.tasks.WeeklyRecurrence
import app.time.LocalDateValue
import app.time.LocalTimeValue
import app.time.LocalWeekValue
import kotlin.Unit

/**
 * Applies an edited field to [recurrence] and passes the copy to [onChange]; [kind] selects the field.
 */
class RecurrenceUpdater(
    @JvmField val onChange: Function1<CallMetadata, Unit>,
    @JvmField val recurrence: CallMetadata,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val it = value as LocalDateValue
                // Kinds 0 to 3 each cast recurrence to one subtype, so a recurrence of another
                // subtype throws ClassCastException.
                val updated = (recurrence as MonthlyRecurrence).copy(date = it)
                onChange(updated)
                Unit
            }

            1 -> {
                val it = value as LocalWeekValue
                val updated = (recurrence as WeeklyRecurrence).copy(day = it)
                onChange(updated)
                Unit
            }

            2 -> {
                val newValue = value as String
                // Text that is not a whole Int, such as "", "12a" or a number beyond Int range,
                // produces no onChange call; "12" gives interval 12, and "-3" is passed on as -3.
                newValue.toIntOrNull()?.let { interval ->
                    val updated = (recurrence as IntervalRecurrence).copy(interval = interval)
                    onChange(updated)
                }
                Unit
            }

            3 -> {
                val it = value as LocalDateValue
                val updated = (recurrence as SpecificDateRecurrence).copy(date = it)
                onChange(updated)
                Unit
            }

            else -> {
                val newTime = value as LocalTimeValue
                // A daily recurrence is rebuilt from the time alone, while the other subtypes keep
                // their other fields; an unlisted subtype throws NoWhenBranchMatchedException.
                val updated = when (recurrence) {
                    is MonthlyRecurrence -> recurrence.copy(time = newTime)
                    is DailyRecurrence -> DailyRecurrence(newTime)
                    is WeeklyRecurrence -> recurrence.copy(time = newTime)
                    is IntervalRecurrence -> recurrence.copy(time = newTime)
                    is SpecificDateRecurrence -> recurrence.copy(time = newTime)
                    else -> throw NoWhenBranchMatchedException()
                }
                onChange(updated)
                Unit
            }
        }
}
