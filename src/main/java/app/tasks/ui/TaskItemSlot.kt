/*
 * Fills task detail list items with a TaskCard: one shows the task's recurrence and next status,
 * the other shows its full prompt without a line limit.
 */
package app.tasks.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.task2.TaskCard
import grok.tasks.GrokTask
import grok.tasks.recurrenceText
import grok.tasks.statusText

/**
 * Slot contents for the task details list.
 */
@Composable
fun LazyItemScope.TaskItemSlot(
    task: GrokTask
) {
    TaskCard(
        title = task.recurrence.recurrenceText(),
        status = task.status.statusText(next = true)
    )
}

@Composable
fun LazyItemScope.TaskPromptItemSlot(
    task: GrokTask
) {
    TaskCard(
        title = task.prompt,
        maxLines = Int.MAX_VALUE
    )
}
