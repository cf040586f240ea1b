/*
 * Builds a task-creation request from a name, prompt, recurrence and notification settings, and
 * sends it through the tasks client taken from the shared TaskRequestContext. The invoke method
 * maps each recurrence kind onto a cadence with a time of day and, where the kind needs one, a day
 * field. It folds the push and email toggles into one notification option and picks the model mode
 * by ordinal. The call goes through executeRpc with the context's credentials generator and
 * analytics, and its response is dropped, so callers get Result<Unit>.
 */
package app.grok.tasks

import android.util.Log
import melbedor.CreateTaskRequest
import melbedor.CreateTaskScheduleRequest
import melbedor.ModelMode
import melbedor.NotificationUiOption
import melbedor.TaskCadence
import kotlinx.coroutines.CoroutineScope
import grok.tasks.Daily
import grok.tasks.GrokTaskRecurrence
import grok.tasks.GrokTaskSettings
import grok.tasks.Monthly
import grok.tasks.Once
import grok.tasks.Weekly
import grok.tasks.YearlyRecurrence
import grok.tasks.formatHourMinute
import grok.tasks.formatRelativeDate
import app.result.Result
import app.result.map
import rpc.executeRpc

/**
 * Creates a new Grok schedule.
 */
class CreateTaskFlow internal constructor(
    private val context: TaskRequestContext,
    private val name: String,
    private val prompt: String,
    private val schedule: GrokTaskRecurrence,
    private val notificationOptions: GrokTaskSettings,
) : suspend (CoroutineScope) -> Result<Unit> {

    /**
     * Runs the create call through the v2 client's executeRpc under the "create_task" label, and
     * discards the response, so callers see only success or failure.
     */
    override suspend operator fun invoke(scope: CoroutineScope): Result<Unit> =
        context.registry.grokTasksClient()
            .executeRpc(context.credentialsGenerator, context.analytics, "create_task") {
                // The CreateTask call object comes from the client that executeRpc runs this block
                // on, and it is executed only after the full request below has been built.
                val request = this.CreateTask()
                // Every schedule branch sets is_enabled to true, so a new task always starts
                // active; Once and YearlyRecurrence both send their date through
                // formatRelativeDate in day_of_year, and only the cadence tells them apart.
                val requestInfo = CreateTaskRequest(
                    name = name,
                    prompt = prompt,
                    schedule = when (schedule) {
                        is Once -> CreateTaskScheduleRequest(
                            task_cadence = TaskCadence.TASK_CADENCE_ONCE,
                            time_of_day = schedule.time.formatHourMinute(),
                            is_enabled = true,
                            day_of_year = schedule.date.formatRelativeDate(),
                        )
                        is Daily -> CreateTaskScheduleRequest(
                            task_cadence = TaskCadence.TASK_CADENCE_ONCE_DAILY,
                            time_of_day = schedule.time.formatHourMinute(),
                            is_enabled = true,
                        )
                        is Weekly -> CreateTaskScheduleRequest(
                            task_cadence = TaskCadence.TASK_CADENCE_ONCE_WEEKLY,
                            time_of_day = schedule.time.formatHourMinute(),
                            is_enabled = true,
                            // Sunday (7) is sent as 0
                            day_of_week = run {
                                // Ordinal is zero-based, so ordinal 0 gives 1 and ordinal 5 gives
                                // 6, while ordinal 6 gives 7, which becomes null here and then 0
                                // through the elvis below.
                                val ord = schedule.dayOfWeek.ordinal + 1
                                if (ord >= 7) null else ord
                            } ?: 0
                        )
                        is Monthly -> CreateTaskScheduleRequest(
                            task_cadence = TaskCadence.TASK_CADENCE_ONCE_MONTHLY,
                            time_of_day = schedule.time.formatHourMinute(),
                            is_enabled = true,
                            day_of_month = schedule.dayOfMonth
                        )
                        is YearlyRecurrence -> CreateTaskScheduleRequest(
                            task_cadence = TaskCadence.TASK_CADENCE_ONCE_ANNUALLY,
                            time_of_day = schedule.time.formatHourMinute(),
                            is_enabled = true,
                            day_of_year = schedule.date.formatRelativeDate(),
                        )
                    },
                    notification_method = if (notificationOptions.pushNotificationsEnabled && notificationOptions.emailNotificationsEnabled) {
                        // Push and email both on map to DEFAULT; this check must come first, since
                        // testing a single flag first would catch this case and hide it.
                        NotificationUiOption.DEFAULT
                    } else if (notificationOptions.pushNotificationsEnabled) {
                        NotificationUiOption.APP_ONLY
                    } else if (notificationOptions.emailNotificationsEnabled) {
                        NotificationUiOption.EMAIL_ONLY
                    } else {
                        // Reached only when both toggles are off.
                        NotificationUiOption.OFF
                    },
                    model_mode = when (notificationOptions.modelMode.ordinal) {
                        // The mapping goes by declaration position, so reordering either enum
                        // changes which mode is sent; an ordinal of 4 or more throws
                        // NoWhenBranchMatchedException inside the RPC block.
                        0 -> ModelMode.BASE
                        1 -> ModelMode.THINK
                        2 -> ModelMode.DEEPSEARCH
                        3 -> ModelMode.IMAGEGEN
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                // Writes a note that the request was built, without its contents, to logcat at info
                // level.
                Log.i("MyTest", "create_task request built");
                request.execute(requestInfo)
            }
            .map { }
}
