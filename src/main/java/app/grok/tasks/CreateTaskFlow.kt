package app.grok.tasks

import android.util.Log
import melbedor.CreateTaskRequest
import melbedor.ModelMode
import melbedor.NotificationUiOption
import melbedor.TaskCadence
import kotlinx.coroutines.CoroutineScope
import grok.tasks.DailyRecurrence
import grok.tasks.GrokTaskSettings
import model.MonthlyRecurrence
import model.OnceRecurrence
import model.Recurrence
import grok.tasks.TaskFormats
import model.WeeklyRecurrence
import grok.tasks.YearlyRecurrence
import app.result.Result
import app.compose.util.UiHelpers
import uf.q

/**
 * Creates a new Grok schedule.
 */
class CreateTaskFlow internal constructor(
    private val context: TaskRequestContext,
    private val userId: String,
    private val prompt: String,
    private val schedule: Recurrence,
    private val notificationOptions: GrokTaskSettings,
) {

    /**
     * Runs the create call through the v2 client's q wrapper under the "create_task" label, and
     * discards the response, so callers see only success or failure.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> =
        context.registry.v2()
            .q(context.credentialsGenerator, context.analytics, "create_task") {
                val request = this.CreateTask()
                val requestInfo = CreateTaskRequest(
                    user_id = userId,
                    prompt = prompt,
                    schedule = when (schedule) {
                        is OnceRecurrence -> UiHelpers.buildTaskScheduleRequest(
                            cadence = TaskCadence.TASK_CADENCE_ONCE,
                            time = TaskFormats.formatHourMinute(schedule.time),
                            date = TaskFormats.formatRelativeDate(schedule.date),
                        )
                        is DailyRecurrence -> UiHelpers.buildTaskScheduleRequest(
                            cadence = TaskCadence.TASK_CADENCE_ONCE_DAILY,
                            time = TaskFormats.formatHourMinute(schedule.time),
                        )
                        is WeeklyRecurrence -> UiHelpers.buildTaskScheduleRequest(
                            cadence = TaskCadence.TASK_CADENCE_ONCE_WEEKLY,
                            time = TaskFormats.formatHourMinute(schedule.time),
                            // Sunday (7) is sent as 0
                            day_of_week = run {
                                // With the enum's ordinal counted from zero, ordinal + 1 gives
                                // 1..7. Anything at 7 or above becomes null and is then sent as 0.
                                // For example, ordinal 0 is sent as 1 and ordinal 6 as 0.
                                val ord = schedule.dayOfWeek.ordinal + 1
                                // Changing the 7 bound or the order of the day enum changes which
                                // day the server receives.
                                if (ord >= 7) null else ord
                            } ?: 0
                        )
                        is MonthlyRecurrence -> UiHelpers.buildTaskScheduleRequest(
                            cadence = TaskCadence.TASK_CADENCE_ONCE_MONTHLY,
                            time = TaskFormats.formatHourMinute(schedule.time),
                            day_of_month = schedule.dayOfMonth
                        )
                        is YearlyRecurrence -> UiHelpers.buildTaskScheduleRequest(
                            cadence = TaskCadence.TASK_CADENCE_ONCE_ANNUALLY,
                            time = TaskFormats.formatHourMinute(schedule.time),
                            date = TaskFormats.formatRelativeDate(schedule.date),
                        )
                    },
                    notification_options = if (notificationOptions.pushNotificationsEnabled && notificationOptions.emailNotificationsEnabled) {
                        // With both channels on, DEFAULT is sent rather than a separate "both"
                        // value, so this check must stay ahead of the single-channel branches.
                        NotificationUiOption.DEFAULT
                    } else if (notificationOptions.pushNotificationsEnabled) {
                        NotificationUiOption.APP_ONLY
                    } else if (notificationOptions.emailNotificationsEnabled) {
                        NotificationUiOption.EMAIL_ONLY
                    } else {
                        // With both channels off, OFF is sent, so the task still gets created,
                        // just without notifications.
                        NotificationUiOption.OFF
                    },
                    mode = when (notificationOptions.modelMode.ordinal) {
                        0 -> ModelMode.BASE
                        1 -> ModelMode.THINK
                        2 -> ModelMode.DEEPSEARCH
                        3 -> ModelMode.IMAGEGEN
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                // Writes the full request, including the prompt and user id, to logcat at info
                // level.
                Log.i("MyTest",requestInfo.toString());
                request.execute(requestInfo)
            }
            .map { }
}
