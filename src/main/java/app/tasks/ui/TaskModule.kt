/*
 * Groups a coroutine context holder with a task repository factory; the empty companion allows
 * companion extensions.
 */
package app.tasks.ui

import app.providers.CoroutineContextHolder
import app.grok.tasks.TaskRepository

class TaskModule(
    val mainContext: CoroutineContextHolder,
    val repository: TaskRepository.Factory
) {

    companion object
}
