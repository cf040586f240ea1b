/*
 * Converts a server task with its schedules and past results into the app's GrokTask. toTaskModel
 * takes the first schedule, derives a status from the task and the result for that schedule,
 * parses a recurrence for the schedule's cadence with parseTimeOfDay and parseDayOfYear, and maps
 * the model mode and notification choice into settings. A missing or unparsable required field
 * makes the whole result null, and most such cases are reported through logParseFailure.
 */
package app.util

import grok.tasks.Daily
import grok.tasks.Failed
import grok.tasks.GrokTask
import grok.tasks.GrokTaskId
import grok.tasks.GrokTaskModelMode
import grok.tasks.GrokTaskScheduleId
import grok.tasks.GrokTaskSettings
import grok.tasks.GrokTaskStatus
import grok.tasks.Monthly
import grok.tasks.Once
import grok.tasks.Scheduled
import grok.tasks.Weekly
import grok.tasks.YearlyRecurrence
import java.io.Serializable
import java.time.DateTimeException
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toKotlinInstant
import logging.LogLevel
import logging.LoggedException
import logging.Logger
import melbedor.ModelMode
import melbedor.NotificationUiOption
import melbedor.TaskCadence
import melbedor.TaskResult
import melbedor.TaskResultStatus
import melbedor.TaskSchedule
import melbedor.TaskWithSchedule

/**
 * Returns null and logs a failure both when day_of_year is missing and when it is not an ISO date.
 */
fun parseDayOfYear(schedule: TaskSchedule): LocalDate? {
  val dayOfYear = schedule.day_of_year
  if (dayOfYear != null) {
    val date = try {
      // kotlinx LocalDate.parse accepts ISO year-month-day text and throws
      // IllegalArgumentException otherwise, which becomes null here.
      LocalDate.parse(dayOfYear)
    } catch (e: IllegalArgumentException) {
      null
    }
    if (date != null) return date
  }
  // The field is read again for the log, so a missing day_of_year is logged as null.
  logParseFailure(schedule.day_of_year, null)
  return null
}

/**
 * Returns null and logs when the task, its first schedule or the fields required by its cadence
 * are missing; only the first schedule is read.
 */
fun toTaskModel(taskWithSchedule: TaskWithSchedule, results: List<TaskResult>): GrokTask? {
  val task = taskWithSchedule.task
  if (task == null) {
    logParseFailure(taskWithSchedule, null)
    return null
  }
  val schedule = taskWithSchedule.schedules.firstOrNull()
  if (schedule == null) {
    logParseFailure(taskWithSchedule, null)
    return null
  }
  val nextRun = schedule.next_run
  // Results are matched by schedule id; if several share it, find returns the first in list order.
  // With no match, the status is left to the other checks.
  val taskResult = results.find { taskResult ->
    taskResult.schedule_id == schedule.schedule_id
  }
  // Order matters: an inactive task is archived even after a failed run, and a failure outranks
  // completion. Only a task still scheduled needs next_run.
  val taskStatus = when {
    !task.is_active -> GrokTaskStatus.Archived
    taskResult != null && taskResult.status == TaskResultStatus.TASK_RESULT_ERROR -> Failed(taskResult.error)
    schedule.is_completed -> GrokTaskStatus.Completed
    else -> {
      if (nextRun == null) {
        logParseFailure(taskWithSchedule, null)
        return null
      }
      // Scheduled gets next_run as a Kotlin instant and the negation of is_enabled, so a disabled
      // schedule stays Scheduled with that flag set.
      Scheduled(nextRun.toKotlinInstant(), !schedule.is_enabled)
    }
  }
  // Each branch yields a recurrence or null; null ends the mapping through the elvis return after
  // the when.
  val recurrence = when (schedule.task_cadence) {
    TaskCadence.TASK_CADENCE_ONCE -> {
      // Time is parsed first; when it fails, the date is never read, so only one failure is
      // logged. Once needs both.
      val timeRecurrence = parseTimeOfDay(schedule)
      if (timeRecurrence == null) {
        null
      } else {
        val date = parseDayOfYear(schedule)
        if (date == null) {
          null
        } else {
          Once(timeRecurrence, date)
        }
      }
    }
    TaskCadence.TASK_CADENCE_ONCE_DAILY -> {
      val timeRecurrence = parseTimeOfDay(schedule)
      if (timeRecurrence == null) {
        null
      } else {
        Daily(timeRecurrence)
      }
    }
    TaskCadence.TASK_CADENCE_ONCE_WEEKLY -> {
      val timeRecurrence = parseTimeOfDay(schedule)
      if (timeRecurrence == null) {
        null
      } else {
        val weekday = try {
          val dayOfWeek = schedule.day_of_week
          if (dayOfWeek != null) {
            // toInt throws NumberFormatException on non-numeric text, which the DateTimeException
            // catch below does not handle.
            var isoDayNumber = dayOfWeek.toInt()
            // The API sends Sunday as 0, ISO numbering uses 7
            if (isoDayNumber == 0) {
              isoDayNumber = 7
            }
            // Values outside 0 to 7 after the Sunday mapping are logged and yield no recurrence
            // instead of throwing.
            val parsed = if (isoDayNumber in 1..7) DayOfWeek(isoDayNumber) else null
            // For example, "3" gives Wednesday, "0" gives Sunday and "8" gives null, which is
            // logged just below.
            if (parsed == null) {
              logParseFailure(schedule.day_of_week, null)
            }
            parsed
          } else {
            logParseFailure(schedule.day_of_week, null)
            null
          }
        } catch (e: DateTimeException) {
          logParseFailure(schedule.day_of_week, e)
          null
        }
        if (weekday == null) {
          null
        } else {
          Weekly(timeRecurrence, weekday)
        }
      }
    }
    // Weekday and instant cadences have no model here, so such tasks are dropped with a logged
    // failure.
    TaskCadence.TASK_CADENCE_ONCE_WEEKDAY -> {
      logParseFailure(schedule.task_cadence, null)
      null
    }
    TaskCadence.TASK_CADENCE_ONCE_MONTHLY -> {
      val timeRecurrence = parseTimeOfDay(schedule)
      if (timeRecurrence == null) {
        null
      } else {
        val dayOfMonth = schedule.day_of_month
        // A missing day_of_month drops the task without a logged failure.
        if (dayOfMonth == null) {
          null
        } else {
          Monthly(timeRecurrence, dayOfMonth)
        }
      }
    }
    TaskCadence.TASK_CADENCE_ONCE_ANNUALLY -> {
      val timeRecurrence = parseTimeOfDay(schedule)
      if (timeRecurrence == null) {
        null
      } else {
        // Uses the same time and date parsing as the ONCE branch; only the wrapping type differs.
        val date = parseDayOfYear(schedule)
        if (date == null) {
          null
        } else {
          YearlyRecurrence(timeRecurrence, date)
        }
      }
    }
    TaskCadence.TASK_CADENCE_ONCE_INSTANT -> {
      logParseFailure(schedule.task_cadence, null)
      null
    }
  } ?: return null

  // The status was built before the recurrence, so a task can fail on next_run before its cadence
  // is checked; every failure path returns before this point.
  return GrokTask(
    id = GrokTaskId(task.task_id),
    scheduleId = GrokTaskScheduleId(schedule.schedule_id),
    title = task.name,
    prompt = task.prompt,
    recurrence = recurrence,
    status = taskStatus,
    settings = GrokTaskSettings(
      modelMode = when (task.model_mode) {
        // These whens over enums are exhaustive, so a new ModelMode or NotificationUiOption value
        // stops compilation until a branch is added here.
        ModelMode.BASE -> GrokTaskModelMode.BASIC
        ModelMode.THINK -> GrokTaskModelMode.THINK
        ModelMode.DEEPSEARCH -> GrokTaskModelMode.DEEP_SEARCH
        ModelMode.IMAGEGEN -> GrokTaskModelMode.IMAGE_GEN
      },
      pushNotificationsEnabled = when (task.notification_method) {
        // Push is on for DEFAULT and APP_ONLY, and email, below, for DEFAULT and EMAIL_ONLY, so
        // DEFAULT enables both and OFF neither.
        NotificationUiOption.DEFAULT -> true
        NotificationUiOption.EMAIL_ONLY -> false
        NotificationUiOption.APP_ONLY -> true
        NotificationUiOption.OFF -> false
      },
      emailNotificationsEnabled = when (task.notification_method) {
        NotificationUiOption.DEFAULT -> true
        NotificationUiOption.EMAIL_ONLY -> true
        NotificationUiOption.APP_ONLY -> false
        NotificationUiOption.OFF -> false
      }
    )
  )
}

/**
 * The exception is built but never thrown; it only carries the message and cause to the sinks, and
 * with no qualifying sink nothing is recorded.
 */
fun logParseFailure(value: Serializable?, cause: Throwable?) {
  val error = IllegalArgumentException("Failed to parse: $value", cause)
  val entry = LoggedException(Logger.format("GrokTaskModelMappers", null), error)
  // Only sinks that accept Error severity receive the entry.
  val sinks = Logger.sinks.values.filter { it.minLevel <= LogLevel.Error }
  for (sink in sinks) {
    sink.error("GrokTaskModelMappers", entry, null)
  }
}

/**
 * kotlinx LocalTime.parse takes ISO text such as 09:30 or 09:30:15; anything else is logged and
 * gives null. Every cadence branch except the two unsupported ones depends on this.
 */
fun parseTimeOfDay(schedule: TaskSchedule): LocalTime? {
  val timeOfDay = schedule.time_of_day
  val time = try {
    LocalTime.parse(timeOfDay)
  } catch (e: IllegalArgumentException) {
    null
  }
  if (time == null) {
    logParseFailure(schedule.time_of_day, null)
    return null
  }
  return time
}
