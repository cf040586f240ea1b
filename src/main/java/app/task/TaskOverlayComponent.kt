/*
 * Decompose component that loads the user's tasks into stateFlow and hosts the task overlay as a
 * child slot. A load runs once at creation and again each time the overlay host calls refresh, and
 * each finished load overwrites the previous state. submitTask opens the overlay for a single
 * task, while refresh2 only forwards to the configured action.
 */
package app.task

import app.session.ActionLambda
import host.ActivityHost
import app.result2.Loading
import app.result2.UiDataResult
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import grok.tasks.GrokTask
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.tasks.overlay.DefaultGrokTaskOverlayComponentFactory
import app.tasks.overlay.TaskOverlay
import app.tasks.overlay.TaskOverlayConfigInfo
import app.grok.tasks.TaskRequestContext
import kotlin.coroutines.CoroutineContext

class TaskOverlayComponent(
    private val componentContext: ComponentContext,
    private val config: ActionLambda,
    val repository: TaskRequestContext,
    mainContext: CoroutineContext,
    overlayComponentFactory: DefaultGrokTaskOverlayComponentFactory,
) : ConfigHolder, ComponentContext by componentContext {
    /**
     * SupervisorJob stops one failed load from cancelling later ones, and the scope ends with this
     * component's lifecycle.
     */
    private val scope = coroutineScope(mainContext + SupervisorJob())

    /**
     * Stays Loading until the first load finishes.
     */
    val stateFlow = MutableStateFlow<UiDataResult<TaskListState>>(Loading(null, null))
    private val overlayHost = overlayComponentFactory.create(childContext("overlay"), ActivityHost(
        refresh = ::refresh,
        openAgents = config.openAgents,
        openConversation = config.openConversation,
    ))

    init {
        scope.launch { TaskStateLoader(this@TaskOverlayComponent).load() }
    }

    private fun refresh() {
        scope.launch { TaskStateLoader(this@TaskOverlayComponent).load() }
    }

    override fun refresh2() {
        config.action()
    }

    override fun submitTask(task: GrokTask) {
        val overlayConfig = TaskOverlayConfigInfo(task)
        // The transformer ignores the current slot, so any overlay already open is replaced by
        // this task's.
        overlayHost.slotNavigator.navigate({ overlayConfig }, { _, _ -> })
    }

    override fun getState(): StateFlow<UiDataResult<TaskListState>> {
        return this.stateFlow
    }

    override fun getOverlay(): TaskOverlay {
        return overlayHost
    }
}
