package app.task

import dispatchers.CoroutineContextHolder
import factory.ContextProvider
import inject.Provider
import app.grok.tasks.TaskRequestContext

/**
 * Holds the dependencies needed to build task overlay components.
 */
class TaskOverlayFactory(
    private val mainContext: CoroutineContextHolder,
    private val taskOverlayComponentFactory: ContextProvider,
    private val repository: Provider<TaskRequestContext>,
) {
    companion object
}
