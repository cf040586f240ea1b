package taskinfo

import app.grok.tasks.TaskRepository
import app.tasks.ui.TaskComponent
import app.tasks.ui.TaskStore
import com.arkivanov.decompose.ComponentContext
import grok.tasks.GrokTask

/** The task overlay's info page factory (RootComponent's TaskInfoComponentFactoryImpl): a task's results and pause/resume. */
class TaskInfoComponentFactoryImpl(
    private val delegate: TaskInfoComponentFactoryDelegate,
) : TaskStore {
    override fun getTaskInfoComponent(
        task: GrokTask,
        componentContext: ComponentContext,
        navigateToRoot: () -> Unit,
        onUpsertClick: (GrokTask?) -> Unit,
        onUpdated: () -> Unit,
    ): TaskComponent {
        val requests = delegate.tasksRepository.get()
        return TaskComponent(componentContext, task, TaskRepository(requests), requests, delegate.mainContext.get(), onUpdated)
    }
}
