/*
 * Turns an Instant into short display text in the device's locale and time zone.
 * formatRelativeDate picks a format by age: the "now" string for zero or future times, clock time
 * under a day, weekday name under a week, and otherwise formatDate. formatDate leaves out the year
 * when it matches the current local year. The formatters are built once, when the object is first
 * loaded, with the locale in effect at that moment.
 */
package app.permission

import ai.x.grok.R
import android.content.res.Resources
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
object DateFormats {

    @JvmField
    val shortDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "MMM dd",
        Locale.getDefault()
    )

    @JvmField
    val longDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "MMM dd, yyyy",
        Locale.getDefault()
    )

    @JvmField
    val formatterTime: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "h:mm a",
        Locale.getDefault()
    )

    @JvmField
    val dayOfWeekFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "EEEE",
        Locale.getDefault()
    )

    val fullDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(
        "MMMM yyyy",
        Locale.getDefault()
    )

    @JvmStatic
    fun formatDate(
        time: Instant
    ): String {
        // Both values go through the system zone, so the year comparison matches what the user
        // sees around New Year.
        val dateTimeNow = localDateTime(Clock.System.now())
        val dateTime = localDateTime(time)
        // A time in the current year uses "MMM dd"; one from another year, past or future, uses
        // "MMM dd, yyyy".
        val format = if (dateTimeNow.year == dateTime.year) {
            shortDateFormat
        } else {
            longDateFormat
        }
        return format.format(dateTime)
    }


    @JvmStatic
    fun formatRelativeDate(
        time: Instant,
        context: Resources
    ): String {
        // A time in the future gives a negative Duration and so takes the first branch.
        val diff = Clock.System.now() - time
        return when {
            diff <= 0.milliseconds -> context.getString(R.string.title_now)
            // Under a day covers clock times from yesterday as well. For example, 20 hours ago
            // shows only "h:mm a" with no date, and 3 days ago shows the weekday name.
            diff < 1.days -> formatterTime.format(
                localDateTime(time)
            )
            diff < 7.days -> dayOfWeekFormat.format(
                localDateTime(time)
            )
            else -> formatDate(time)
        }
    }

    /** The time in the device's time zone. */
    private fun localDateTime(time: Instant): LocalDateTime =
        LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(time.toEpochMilliseconds()), ZoneId.systemDefault())
}
