package app.task

import app.session.ActionLambda
import app.grok.ui3.ActivityHost
import app.result2.Loading
import app.result2.UiDataResult
import app.state.ScreenState
import com.google.android.gms.internal.measurement.l2_2
import grok.tasks.GrokTask
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lifecycle.LifecycleScopes
import app.tasks.overlay.DefaultGrokTaskOverlayComponentFactory
import overlay.TaskOverlay
import overlay.TaskOverlayConfig
import app.grok.tasks.TaskRequestContext
import kotlin.coroutines.CoroutineContext

class TaskOverlayComponent(
    private val componentContext: ScreenState,
    private val config: ActionLambda,
    val repository: TaskRequestContext,
    mainContext: CoroutineContext,
    overlayComponentFactory: DefaultGrokTaskOverlayComponentFactory,
) : ConfigHolder, ScreenState by componentContext {
    /**
     * SupervisorJob keeps one failed load from cancelling the scope and later refreshes.
     */
    private val scope = LifecycleScopes.coroutineScope(this, mainContext + SupervisorJob())

    /**
     * Starts in Loading until the first load publishes a result.
     */
    val stateFlow = MutableStateFlow<UiDataResult>(Loading(null, null))
    /**
     * The overlay's refresh callback reloads the task list in this component's scope.
     */
    private val overlayHost = overlayComponentFactory(l2_2.m(this, "overlay"), ActivityHost(
        refresh = ::refresh,
        openAgents = config.openAgents,
    ))

    init {
        // Loading starts as soon as the component is built.
        scope.launch { TaskStateLoader(this@TaskOverlayComponent).load() }
    }

    private fun refresh() {
        // Each refresh launches a new load; overlapping loads may finish in either order, and the
        // last to finish wins.
        scope.launch { TaskStateLoader(this@TaskOverlayComponent).load() }
    }

    /**
     * Delegates to the configured action instead of reloading tasks.
     */
    override fun refresh2() {
        config.action()
    }

    override fun submitTask(task: GrokTask) {
        val overlayConfig = TaskOverlayConfig(task)
        // The navigation callback ignores its result.
        overlayHost.navigation.navigate({ overlayConfig }, { _, _ -> })
    }

    override fun getState(): StateFlow<UiDataResult> {
        return this.stateFlow
    }

    override fun getOverlay(): TaskOverlay {
        return overlayHost
    }
}
