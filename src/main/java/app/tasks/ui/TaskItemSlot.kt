package app.tasks.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.task2.TaskCard
import grok.tasks.GrokTask
import grok.tasks.TaskFormats

/**
 * Slot contents for the task details list.
 */
@Composable
fun LazyItemScope.TaskItemSlot(
    task: GrokTask
) {
    TaskCard(
        title = TaskFormats.recurrenceText(task.recurrence),
        status = TaskFormats.statusText(task.statusEnum, true)
    )
}

@Composable
fun LazyItemScope.TaskPromptItemSlot(
    task: GrokTask
) {
    TaskCard(
        title = task.description,
        maxLines = Int.MAX_VALUE
    )
}
