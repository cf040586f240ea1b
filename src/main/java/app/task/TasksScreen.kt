package app.task

import ai.x.grok.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import app.tasks.ui.TaskComponent
import app.tasks3.TaskFormState
import app.tasks3.TaskUpsertComponent
import app.tasks3.TaskUpsertEvent
import app.tasks3.TaskUpsertSaveCoroutine
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import grok.tasks.Daily
import grok.tasks.GrokTaskModelMode
import grok.tasks.Monthly
import grok.tasks.Once
import grok.tasks.Scheduled
import grok.tasks.Weekly
import grok.tasks.YearlyRecurrence
import grok.tasks.recurrenceText
import grok.tasks.statusText
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

/**
 * The scheduled tasks in their plainest form (the list's, form's and info page's compiled Compose content names pieces
 * that exist nowhere): the list with its new-task button, and over it the overlay's form or a task's info page.
 */
@Composable
fun TasksScreen(component: ConfigHolder, modifier: Modifier = Modifier) {
    val overlay by component.getOverlay().childSlot.subscribeAsState()
    val state by component.getState().collectAsState()
    Column(modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        when (val child = overlay.child?.instance) {
            is TaskOverlayChild.TaskUpsert -> TaskForm(child.component)
            is TaskOverlayChild.TaskInfo -> TaskInfo(child.component)
            null -> {
                Button({ component.getOverlay().upsert(null) }) { Text(stringResource(R.string.task_new)) }
                for (task in (state as? Success)?.data?.tasks.orEmpty()) {
                    Column(Modifier.fillMaxWidth().clickable { component.submitTask(task) }.padding(vertical = 12.dp)) {
                        Text(task.title, style = MaterialTheme.typography.bodyLarge)
                        Text(task.recurrence.recurrenceText() + " · " + task.status.statusText(next = true))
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
    var event by remember { mutableStateOf<TaskUpsertEvent?>(null) }
    LaunchedEffect(component) { for (e in component.events) event = e }
    fun update(change: (TaskFormState) -> TaskFormState) = component._state.update(change)
    OutlinedTextField(form.title, { title -> update { it.copy(title = title) } }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.task_title)) })
    OutlinedTextField(form.prompt, { prompt -> update { it.copy(prompt = prompt) } }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.task_prompt)) })
    // Each cadence keeps the form's time of day and starts from today's date.
    val time = form.recurrence.time
    val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
    Row {
        listOf(
            R.string.task_once to Once(time, today), R.string.task_daily to Daily(time), R.string.task_weekly to Weekly(time, today.dayOfWeek),
            R.string.task_monthly to Monthly(time, today.dayOfMonth), R.string.task_yearly to YearlyRecurrence(time, today),
        ).forEach { (label, recurrence) ->
            FilterChip(form.recurrence::class == recurrence::class, { update { it.copy(recurrence = recurrence) } }, { Text(stringResource(label)) })
        }
    }
    Text(form.recurrence.recurrenceText())
    Row {
        for (mode in GrokTaskModelMode.entries) {
            FilterChip(form.settings.modelMode == mode, { update { it.copy(settings = it.settings.copy(modelMode = mode)) } }, { Text(mode.name) })
        }
    }
    SwitchRow(stringResource(R.string.task_push), form.settings.pushNotificationsEnabled) { on ->
        update { it.copy(settings = it.settings.copy(pushNotificationsEnabled = on)) }
    }
    SwitchRow(stringResource(R.string.task_email), form.settings.emailNotificationsEnabled) { on ->
        update { it.copy(settings = it.settings.copy(emailNotificationsEnabled = on)) }
    }
    event?.let { Text(stringResource(if (it == TaskUpsertEvent.PROMPT_EMPTY) R.string.task_prompt_empty else R.string.task_save_failed)) }
    Button({ scope.launch { TaskUpsertSaveCoroutine(component).invoke() } }, enabled = !form.isSavingInProgress) { Text(stringResource(R.string.task_save)) }
}

/** A task's page: what it asks and when, pause or resume, and its results page by page. */
@Composable
private fun TaskInfo(component: TaskComponent) {
    val state by component.uiState.collectAsState()
    val task = state.task
    Text(task.title, style = MaterialTheme.typography.titleMedium)
    Text(task.prompt)
    Text(task.recurrence.recurrenceText() + " · " + task.status.statusText(next = true))
    (task.status as? Scheduled)?.let {
        if (it.isPaused) TextButton(component::onResumeClick) { Text(stringResource(R.string.task_resume)) }
        else TextButton(component::onPauseClick) { Text(stringResource(R.string.task_pause)) }
    }
    for (result in state.results) Text(result.title, Modifier.padding(vertical = 8.dp))
    if (state.canLoadMore) TextButton(component::loadMore) { Text(stringResource(R.string.task_load_more)) }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = onChange).padding(vertical = 12.dp)) {
        Text(label, Modifier.weight(1f))
        Switch(checked, onCheckedChange = null)
    }
}
