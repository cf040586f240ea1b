package app.tasks3

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.saveable
import grok.tasks.Daily
import grok.tasks.GrokTaskModelMode
import grok.tasks.GrokTaskSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import app.permission.PermissionBase
import misc.TaskUpsertEnvironment
import grok.tasks.GrokTask
import app.grok.tasks.TaskRequestContext
import kotlin.coroutines.CoroutineContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Holds the task form state, its events and a coroutine scope tied to the component's lifecycle.
 */
class TaskUpsertComponent(
  componentContext: ComponentContext,
  task:             GrokTask?,
  val getTaskDispatcher: TaskUpsertEnvironment,
  val taskRequestContext: TaskRequestContext,
  val clock: Clock,
  val permissions: PermissionBase,
  coroutineContext: CoroutineContext) : ComponentContext by componentContext {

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
      { it.value },
      "state",
    ) { saved ->
      // An existing task fills the form; a new one starts daily at the current time, basic mode, both notifications on.
      val initial = saved ?: task?.let { TaskFormState(false, it.title, it.prompt, it.recurrence, it.settings, false) }
        ?: TaskFormState(true, "", "", Daily(clock.now().toLocalDateTime(TimeZone.currentSystemDefault()).time.let { LocalTime(it.hour, it.minute) }),
          GrokTaskSettings(GrokTaskModelMode.BASIC, true, true), false)
      MutableStateFlow(initial)
    }

        /**
         * Channel.UNLIMITED creates an unlimited buffer, so send never suspends.
         */
        val events: Channel<TaskUpsertEvent> = Channel(Channel.UNLIMITED)
}
