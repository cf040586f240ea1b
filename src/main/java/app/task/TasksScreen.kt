/*
 * Draws the task list page and the task form from one ConfigHolder. TasksScreen watches the
 * overlay slot and the list state: a TaskUpsert child replaces the list with TaskForm, and
 * otherwise the tasks are listed, with an opened task's sheet shown above them. TaskForm edits the
 * upsert component's state flow through copy updates, shows the latest event from its channel, and
 * saves through TaskUpsertSaveCoroutine.
 */
package app.task

import ai.x.grok.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.result2.Success
import app.tasks.overlay.TaskOverlayChild
import app.tasks.ui.ErrorDialog
import settings.ToggleRow
import app.tasks3.TaskFormState
import app.tasks3.TaskUpsertComponent
import app.tasks3.TaskUpsertEvent
import app.tasks3.TaskUpsertSaveCoroutine
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import grok.tasks.Daily
import grok.tasks.GrokTaskModelMode
import grok.tasks.Monthly
import grok.tasks.Once
import grok.tasks.Weekly
import grok.tasks.YearlyRecurrence
import grok.tasks.recurrenceText
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/**
 * The scheduled tasks (the tasks page's pager's page, whose app bar opens a new one): the list in its plainest form (the list's and form's Compose content is
 * compiled only), and in the overlay the form or a task's sheet (app.tasks.ui's).
 */
@Composable
fun TasksScreen(component: ConfigHolder, modifier: Modifier = Modifier) {
    // subscribeAsState turns the Decompose Value into Compose state, so any change of slot
    // recomposes the screen.
    val overlay by component.getOverlay().childSlot.subscribeAsState()
    val state by component.getState().collectAsState()
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        // The slot's active instance picks the branch; an empty slot gives null and falls through
        // to the list.
        when (val child = overlay.child?.instance) {
            is TaskOverlayChild.TaskUpsert -> TaskForm(child.component)
            else -> {
                // An opened task's sheet shows over the list.
                if (child is TaskOverlayChild.TaskInfo) ErrorDialog(child.component)
                // Only a Success result lists tasks; any other result, or null data, gives an
                // empty list and no rows.
                for (task in (state as? Success)?.data?.tasks.orEmpty()) {
                    // Tapping a row hands its task to submitTask; clickable comes before padding,
                    // so the whole padded row takes taps.
                    Column(Modifier.fillMaxWidth().clickable { component.submitTask(task) }.padding(vertical = 12.dp)) {
                        Text(task.title, style = MaterialTheme.typography.bodyLarge)
                        Text(task.recurrence.recurrenceText())
                        TaskOverlayContent(task.status)
                    }
                }
            }
        }
    }
}

/** The create/edit form: title, prompt, how often, the model mode and the notifications; save checks and uploads it. */
@Composable
private fun TaskForm(component: TaskUpsertComponent) {
    val form by component._state.collectAsState()
    val scope = rememberCoroutineScope()
    // Holds only the most recent event: a later event replaces it, and nothing here clears it.
    var event by remember { mutableStateOf<TaskUpsertEvent?>(null) }
    // Keyed on the component, so a new form restarts collection; the loop runs until the channel
    // closes or the form leaves composition.
    LaunchedEffect(component) { for (e in component.events) event = e }
    // Every field edit goes through MutableStateFlow.update, which retries the copy if the value
    // changed in the meantime, so no concurrent edit is lost.
    fun update(change: (TaskFormState) -> TaskFormState) = component._state.update(change)
    OutlinedTextField(form.title, { title -> update { it.copy(title = title) } }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.task_title)) })
    OutlinedTextField(form.prompt, { prompt -> update { it.copy(prompt = prompt) } }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.task_prompt)) })
    // Each cadence keeps the form's time of day and starts from today's date.
    val time = form.recurrence.time
    // Today is read in the device's current zone on each recomposition.
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    Row {
        // A chip counts as selected when the form's recurrence has the same class, so its time and
        // date need not match. Tapping one replaces the recurrence whole; for example, the weekly
        // chip sets today's weekday.
        listOf(
            R.string.task_once to Once(time, today), R.string.task_daily to Daily(time), R.string.task_weekly to Weekly(time, today.dayOfWeek),
            R.string.task_monthly to Monthly(time, today.dayOfMonth), R.string.task_yearly to YearlyRecurrence(time, today),
        ).forEach { (label, recurrence) ->
            FilterChip(form.recurrence::class == recurrence::class, { update { it.copy(recurrence = recurrence) } }, { Text(stringResource(label)) })
        }
    }
    Text(form.recurrence.recurrenceText())
    Row {
        // One chip per model mode, labelled with the enum name as it stands.
        for (mode in GrokTaskModelMode.entries) {
            FilterChip(form.settings.modelMode == mode, { update { it.copy(settings = it.settings.copy(modelMode = mode)) } }, { Text(mode.name) })
        }
    }
    ToggleRow(stringResource(R.string.task_push), checked = form.settings.pushNotificationsEnabled) { on ->
        update { it.copy(settings = it.settings.copy(pushNotificationsEnabled = on)) }
    }
    ToggleRow(stringResource(R.string.task_email), checked = form.settings.emailNotificationsEnabled) { on ->
        update { it.copy(settings = it.settings.copy(emailNotificationsEnabled = on)) }
    }
    // PROMPT_EMPTY has its own message; every other event shows the generic save failure.
    event?.let { Text(stringResource(if (it == TaskUpsertEvent.PROMPT_EMPTY) R.string.task_prompt_empty else R.string.task_save_failed)) }
    // Disabled while isSavingInProgress, so taps during a save launch no second one; the save runs
    // in the composition's scope.
    Button({ scope.launch { TaskUpsertSaveCoroutine(component).invoke() } }, enabled = !form.isSavingInProgress) { Text(stringResource(R.string.task_save)) }
}
