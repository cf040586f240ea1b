/*
 * Builds the form that creates or edits a task; the task may be null. The environment's callback
 * calls navigateBack. The form gets the system clock, and the repository, permission requester and
 * main context, each resolved from the delegate when the form is built.
 */
package tasknotification

import app.tasks3.TaskRepository
import app.tasks3.TaskUpsertComponent
import app.tasks3.TaskUpsertDependencies
import com.arkivanov.decompose.ComponentContext
import grok.tasks.GrokTask
import kotlinx.datetime.Clock
import misc.TaskUpsertEnvironment

/** The task overlay's create/edit form factory (RootComponent's TaskNotificationComponentFactoryImpl): saving closes the form. */
class TaskNotificationComponentFactoryImpl(
    private val delegate: TaskUpsertDependencies,
) : TaskRepository {
    override fun getTaskUpsertComponent(
        task: GrokTask?,
        componentContext: ComponentContext,
        navigateBack: () -> Unit,
    ): TaskUpsertComponent = TaskUpsertComponent(
        componentContext,
        task,
        TaskUpsertEnvironment { navigateBack() },
        delegate.repo.get(),
        Clock.System,
        delegate.permissionRequester.get(),
        delegate.mainContext.get(),
    )
}
