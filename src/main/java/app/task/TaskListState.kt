/*
 * Holds the loaded tasks; toString labels it State, not TaskListState.
 */
package app.task

import grok.tasks.GrokTask

data class TaskListState(
    val tasks: List<GrokTask>,
) {
    override fun toString(): String = "State(tasks=$tasks)"
}
