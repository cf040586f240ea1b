/*
 * Builds the drawer's tasks screen by packing its three navigation callbacks into one
 * ActionLambda. The task list factory that receives them is fetched from its provider on each
 * create call.
 */
package tasks

import app.session.ActionLambda
import app.task.ConfigHolder
import com.arkivanov.decompose.ComponentContext

/** The drawer's tasks screen factory (RootComponent's TasksComponentFactoryImpl): the task list with its overlay. */
class TasksComponentFactoryImpl(
    private val delegate: TasksComponentFactoryDelegate,
) {
    fun create(componentContext: ComponentContext, openAgents: () -> Unit, onBack: () -> Unit, openConversation: (String) -> Unit): ConfigHolder =
        delegate.taskListComponentFactory.get().create(componentContext, ActionLambda(openAgents, onBack, openConversation))
}
