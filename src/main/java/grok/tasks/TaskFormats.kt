/*
 * Turns task dates, times, recurrence rules and statuses into display text. Shared java.time
 * formatters are built once at top level and reused by the extensions. The composable helpers pick
 * a string resource per sealed variant and fill it with times from the short-time formatter. The
 * next-run instant is converted to the system zone only when the caller asks for it.
 */
package grok.tasks

import ai.x.grok.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.util.Locale
import kotlin.time.ExperimentalTime
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toLocalDateTime

val mediumDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM)
val mediumDateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
/**
 * The pattern is fixed, so the day always comes before the month, and only the month abbreviation
 * depends on the locale.
 */
val dayMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM")
val shortTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)

/**
 * Formats the date alone, in the medium localized style.
 */
fun LocalDate.formatDateTime(): String = toJavaLocalDate().format(mediumDateFormatter)

fun LocalTime.formatShortTime(): String = toJavaLocalTime().format(shortTimeFormatter)

/**
 * Minutes are zero-padded, hours are not: 9:05 becomes "9:05", and no locale rules apply.
 */
fun LocalTime.formatHourMinute(): String = with(toJavaLocalTime()) { "$hour:${minute.toString().padStart(2, '0')}" }

/**
 * Produces the ISO year-month-day form, which is the same in every locale.
 */
fun LocalDate.formatRelativeDate(): String {
  return format(LocalDate.Formats.ISO)
}

@Composable
fun GrokTaskRecurrence.recurrenceText(): String {
  // For Weekly, DayOfWeek.of expects 1 to 7, so the zero-based ordinal is shifted by one. Ordinal
  // 0 becomes 1, which is MONDAY. An ordinal above 6 would make DayOfWeek.of throw.
  val recurrenceText =
    when (this) {
      is Daily -> stringResource(R.string.task_recurrence_daily, time.formatShortTime())
      is Weekly ->
        stringResource(
          R.string.task_recurrence_weekly,
          DayOfWeek.of(dayOfWeek.ordinal + 1)
            .getDisplayName(TextStyle.SHORT_STANDALONE, Locale.getDefault()),
          time.formatShortTime(),
        )
      is Monthly -> stringResource(
        R.string.task_recurrence_monthly_day,
        dayOfMonth,
        time.formatShortTime(),
      )
      is YearlyRecurrence -> stringResource(
        R.string.task_recurrence_yearly,
        date.toJavaLocalDate().format(dayMonthFormatter),
        time.formatShortTime(),
      )
      is Once -> stringResource(
        R.string.task_recurrence_specific_date,
        date.formatDateTime(),
        time.formatShortTime(),
      )
    }
  return recurrenceText
}

@OptIn(ExperimentalTime::class)
@Composable
fun GrokTaskStatus.statusText(
  next: Boolean = false,
): String {
  // Archived is shown with the paused string, and Failed with the disabled string.
  return when (this) {
    is Scheduled -> {
      when {
        // The paused check comes first, so a paused schedule never shows its next run time, even
        // when next is true.
        isPaused -> stringResource(R.string.task_status_scheduled_paused)
        next -> {
          // The instant is converted with whatever default zone the device has at that moment,
          // then shown in the medium date-time style.
          val localTimeOfDay = timestamp.toLocalDateTime(TimeZone.currentSystemDefault())
          stringResource(R.string.task_status_active_next, localTimeOfDay.toJavaLocalDateTime().format(mediumDateTimeFormatter))
        }
        else -> stringResource(R.string.task_status_active)
      }
    }
    is GrokTaskStatus.Archived -> stringResource(R.string.task_status_paused)
    is GrokTaskStatus.Completed -> stringResource(R.string.task_status_completed)
    is Failed -> stringResource(R.string.task_status_disabled)
  }
}
