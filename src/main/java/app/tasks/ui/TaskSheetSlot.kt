/*
 * Provides the task sheet contents. The list item shows pause and resume actions for the task's
 * current status. The sheet column shows the prompt as a centred heading above the search results.
 * Both read the component's state through a Compose State, so they recompose when it changes.
 */
package app.tasks.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.appColors
import app.theme.appTypography

/**
 * Slot content for task detail screen.
 */
@Composable
fun LazyItemScope.TaskSheetLazyColumnItemSlot(
    component: TaskComponent,
    state: State<TaskComponent.State>
) {
    // Method references pass the component's own handlers, so the pause and resume guards in
    // setPaused still apply.
    TaskStatusActions(
        state.value.task.status,
        component::onPauseClick,
        component::onResumeClick,
        Modifier.fillMaxWidth()
    )
}

@Composable
fun ColumnScope.TaskSheetModalBottomSheetSlot(
    component: TaskComponent,
    state: State<TaskComponent.State>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Long prompts are cut to two lines with an ellipsis.
        Text(
            text = state.value.task.prompt,
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = appTypography().headline2
        )
        // With weight(1f, fill = false), the results take at most the height left below the
        // heading and may be shorter when they need less.
        SearchResults(component, Modifier.fillMaxWidth().weight(1f, fill = false))
    }
}
