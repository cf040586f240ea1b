package app.tasks3

import app.compose.actions.MultiCaseFunction
import analytics.OnboardingEventBuilder
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.saveable
import credentials.Credentials
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import misc.TaskUpsertEnvironment
import app.permission.PermissionBase
import grok.tasks.GrokTask
import app.grok.tasks.TaskRequestContext
import kotlin.coroutines.CoroutineContext

/**
 * Holds the task form state, its events and a coroutine scope tied to the component's lifecycle.
 */
class TaskUpsertComponent(
  componentContext: ComponentContext,
  task:             GrokTask,
  val getTaskDispatcher: TaskUpsertEnvironment,
  val getDep: TaskRequestContext,
  val getBehaviorState: OnboardingEventBuilder,
  val permissions: PermissionBase,
  coroutineContext: CoroutineContext) : AgeVerificationAction, ComponentContext by componentContext {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
     */
    val contextScope: CoroutineScope = coroutineScope(
      coroutineContext.plus(
        SupervisorJob()
      ))

    // Form state, saved and restored under the "state" key.
    val _state: MutableStateFlow<TaskFormState> by saveable(
      TaskFormState.serializer(),
      Credentials(16),
      "state",
      MultiCaseFunction(22, task, this)
    )

        /**
         * Channel(-1) creates an unlimited buffer, so send never suspends.
         */
        val events: Channel<TaskUpsertEvent> = Channel(-1)
}
