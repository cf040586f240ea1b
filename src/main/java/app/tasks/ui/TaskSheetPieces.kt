/*
 * The pieces TaskSheet composes. resultItems lays the list out in a fixed order: a summary header,
 * the task, its prompt, the pause/resume slot and a history header, then either a placeholder or
 * the results, with a load more button while further pages exist. The slot functions receive
 * rememberUpdatedState holders whose value tracks the latest state.
 */
package app.tasks.ui

import ai.x.grok.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import grok.tasks.FailedStatus
import grok.tasks.GrokTask
import grok.tasks.GrokTaskResult
import grok.tasks.GrokTaskStatus
import grok.tasks.Scheduled
import kotlinx.coroutines.channels.Channel
import app.theme.appColors
import app.theme.appTypography

/** The task sheet's body: its prompt over the task's cards, pause or resume, and its results. */
@Composable
internal fun ColumnScope.ErrorBody(component: TaskComponent, task: TaskComponent.State) {
    // The state goes in as a rememberUpdatedState holder, whose value follows each new state
    // passed here.
    TaskSheetModalBottomSheetSlot(component, rememberUpdatedState(task))
}

@Composable
internal fun sheetContainerColor(): Color = appColors().surface

/** Hands each event of the channel to [onEvent] while the caller is composed. */
@Composable
internal fun <T> Channel<T>.ObserveChannel(onEvent: suspend (T) -> Unit) {
    // Keyed on the channel, so a different channel restarts collection. The loop ends when the
    // channel closes or the caller leaves composition, and each event is handled before the next
    // is received.
    LaunchedEffect(this) { for (event in this@ObserveChannel) onEvent(event) }
}

/** The task sheet's list: when and what the task runs, pause or resume, then its results, page by page. */
internal fun LazyListScope.resultItems(task: GrokTask, uiState: TaskComponent.State, component: TaskComponent) {
    // The header items pass stored composable lambdas from ScheduleItemContent as their content.
    item(content = ScheduleItemContent.summaryHeader)
    item { TaskItemSlot(task) }
    item { TaskPromptItemSlot(task) }
    item { TaskSheetLazyColumnItemSlot(component, rememberUpdatedState(uiState)) }
    item(content = ScheduleItemContent.historyHeader)
    // The placeholder shows only when there are no results and no further page to load.
    if (uiState.results.isEmpty() && !uiState.canLoadMore) item(content = ScheduleItemContent.searchPlaceholder)
    // The items have no key, so rows are identified by position; each row gets the whole list and
    // its own index.
    items(uiState.results.size) { index -> TaskListRendererLazyListScopeSlot(uiState.results, index, component) }
    // A tap calls loadMore; the button disappears once canLoadMore turns false.
    if (uiState.canLoadMore) item { TextButton(component::loadMore) { Text(stringResource(R.string.task_load_more)) } }
}

/** A section's title in the task sheet, with its [action] at the end when it has one. */
@Composable
internal fun SectionHeader(text: String, action: (@Composable () -> Unit)?) {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp)) {
        // weight(1f) lets the title fill the free width, which pushes the action to the row's end.
        Text(text, Modifier.weight(1f), style = appTypography().subtext1, fontWeight = FontWeight.SemiBold)
        action?.invoke()
    }
}

/** Pause for a running schedule, resume for a paused one; other statuses have neither. */
@Composable
internal fun TaskStatusActions(status: GrokTaskStatus, onPause: () -> Unit, onResume: () -> Unit, modifier: Modifier) {
    // Any status other than Scheduled draws nothing, not even the row.
    if (status !is Scheduled) return
    Row(modifier.padding(horizontal = 8.dp)) {
        if (status.isPaused) TextButton(onResume) { Text(stringResource(R.string.task_resume)) }
        else TextButton(onPause) { Text(stringResource(R.string.task_pause)) }
    }
}

/** One result of the task: its title, when and how long it ran, and its [dropdownItems] beside. */
@Composable
internal fun Post(title: String, modifier: Modifier, meta: String, dropdownItems: @Composable () -> Unit) {
    // The text column takes the free width, so dropdownItems sits at the row's end.
    Row(modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Column(Modifier.weight(1f)) {
            Text(title, style = appTypography().body)
            // TaskSummary passes an empty meta when it has neither date nor duration, and then no
            // second line is drawn.
            if (meta.isNotEmpty()) Text(meta, style = appTypography().subtext2, color = appColors().textSecondary)
        }
        dropdownItems()
    }
}

/** A failed result's message. */
@Composable
internal fun ShowTaskLabel(task: GrokTaskResult) {
    (task.status as? FailedStatus)?.message?.let { Text(it, color = appColors().textSecondary) }
}
