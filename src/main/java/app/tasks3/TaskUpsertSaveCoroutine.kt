/*
 * Runs one save of the task form. It rejects a blank prompt with an event, marks the form as
 * saving, asks for notification permission when push is on, runs the create flow in the request
 * context, clears the flag, and then reports a failure as an event or a success to the
 * environment.
 */
package app.tasks3

import kotlinx.coroutines.withContext
import app.permission.Permission
import app.result.Failure
import app.result.Result
import app.result.Success
import app.grok.tasks.CreateTaskFlow

class TaskUpsertSaveCoroutine(
  private val component: TaskUpsertComponent) {
  suspend fun invoke() {
    if (component._state.value.prompt.isBlank()) {
        component.events.send(TaskUpsertEvent.PROMPT_EMPTY)
        return
    }
    val mutableStateFlow = component._state
    // Mark the save as running and keep the state seen before the update.
    var state: TaskFormState
    // The loop retries until no other update slips in, so of two overlapping saves only one sees
    // the flag as false and goes on.
    do {
      state = mutableStateFlow.value
    } while (!mutableStateFlow.compareAndSet(state, state.copy(isSavingInProgress = true)))
    if (state.isSavingInProgress) {
      return
    }
    if (state.settings.pushNotificationsEnabled) {
      component.permissions.request(listOf(Permission.POST_NOTIFICATIONS), null)
    }
    val result: Result<Unit> = withContext(
      component.taskRequestContext.context, CreateTaskFlow(
          component.taskRequestContext, state.title, state.prompt, state.recurrence, state.settings))
    // The flag is cleared on the latest value, not the stored copy, so edits made while saving are
    // kept.
    while (true) {
      val current = mutableStateFlow.value
      if (mutableStateFlow.compareAndSet(
          current, current.copy(isSavingInProgress = false))) {
          break
      }
    }
    val taskDispatcher = component.getTaskDispatcher
    if (result is Failure) {
      component.events.send(TaskUpsertEvent.SAVE_FAILED)
      return
    } else if (result is Success<*>) {
      taskDispatcher.onSaved()
      return
    } else {
      throw NoWhenBranchMatchedException()
    }
  }
}
