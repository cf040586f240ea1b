package app.tasks.ui

import com.arkivanov.decompose.ComponentContext
import grok.tasks.GrokTask

/** Builds a task's info page (results, pause/resume) for the task overlay. */
interface TaskStore {
    fun getTaskInfoComponent(
        task: GrokTask,
        componentContext: ComponentContext,
        navigateToRoot: () -> Unit,
        onUpsertClick: (GrokTask?) -> Unit,
        onUpdated: () -> Unit,
    ): TaskComponent
}
