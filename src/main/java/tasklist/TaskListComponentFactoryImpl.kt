/*
 * Creates the task overlay component from the caller's context and callbacks. The repository, the
 * main context and the overlay's factory come from the delegate's providers on every create call,
 * so each component gets what the providers return at that moment.
 */
package tasklist

import app.session.ActionLambda
import app.task.ConfigHolder
import app.task.TaskOverlayComponent
import app.task.TaskListComponentFactoryDelegate
import com.arkivanov.decompose.ComponentContext

/** The drawer's task list factory (RootComponent's TaskListComponentFactoryImpl): the user's tasks and their overlay. */
class TaskListComponentFactoryImpl(
    private val delegate: TaskListComponentFactoryDelegate,
) {
    fun create(componentContext: ComponentContext, callbacks: ActionLambda): ConfigHolder =
        TaskOverlayComponent(
            componentContext,
            callbacks,
            delegate.repository.get(),
            delegate.mainContext.get(),
            delegate.taskOverlayComponentFactory.get(),
        )
}
