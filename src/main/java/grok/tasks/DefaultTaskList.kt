/*
 * Holds one shared empty task list.
 */
package grok.tasks

/** The task list that TaskStateStub starts with: no tasks. */
object DefaultTaskList {
    val tasks: List<GrokTask> = emptyList()
}
