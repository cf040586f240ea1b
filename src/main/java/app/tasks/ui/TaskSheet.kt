/*
 * Composables for a task's sheet and its results. ErrorDialog puts ErrorBody in a modal sheet
 * driven by the component's uiState, and SearchResults renders the same state as a lazy list
 * through resultItems. TaskSummary formats one result's update time and run duration into the meta
 * line of a Post.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import grok.tasks.GrokTaskResult as TaskResult
import grok.tasks.mediumDateTimeFormatter
import java.text.DecimalFormat
import kotlin.time.DurationUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/**
 * The task's modal sheet: dismissing it calls the component's onDismissRequest, and
 * statusBarsPadding keeps it below the status bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ErrorDialog(component: TaskComponent, modifier: Modifier = Modifier) {
    // The sheet body is recomposed whenever uiState emits a new value.
    val error by component.uiState.collectAsState()
    ModalBottomSheet(
        onDismissRequest = component::onDismissRequest,
        modifier = modifier.statusBarsPadding(),
        sheetState = rememberModalBottomSheetState(),
        containerColor = sheetContainerColor(),
    ) {
        ErrorBody(component = component, task = error)
    }
    // Events are collected while the sheet is shown but each one is ignored.
    component.events.ObserveChannel { }
}

/**
 * Shared by every TaskSummary call, so DecimalFormat is only used from the composition thread
 * here.
 */
private val decimalFormat = DecimalFormat("#.##")

/**
 * A lazy list of the task's schedule and results; story is the task held in the current state.
 */
@Composable
internal fun SearchResults(component: TaskComponent, modifier: Modifier) {
    val uiState by component.uiState.collectAsState()
    val story = uiState.task
    LazyColumn(modifier = modifier) {
        resultItems(task = story, uiState = uiState, component = component)
    }
}

/**
 * One result row: its title, a meta line of date and duration, and its failure message beside
 * them.
 */
@Composable
internal fun TaskSummary(task: TaskResult, modifier: Modifier) {
    // Shown in the device's current zone; a null update time leaves only the duration in the meta
    // line.
    val date = task.updateTime?.let {
        // The instant is turned into local time and then into java.time, so that
        // mediumDateTimeFormatter can format it.
        it.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime().format(mediumDateTimeFormatter)
    }
    // Whole seconds and fractions up to two decimals, trailing zeros dropped: 1.5 s becomes "1.5",
    // 2.0 s becomes "2", 1.234 s becomes "1.23".
    val duration = task.executionDuration?.let { decimalFormat.format(it.toDouble(DurationUnit.SECONDS)) }
    // Both parts are joined with a middle dot; otherwise whichever one exists is used, or an empty
    // string, which Post hides. With no date and 2 s, meta is just "2".
    Post(
        title = task.title,
        modifier = modifier,
        meta = if (date != null && duration != null) "$date \u00b7 $duration" else date ?: duration ?: "",
        dropdownItems = { ShowTaskLabel(task) },
    )
}
