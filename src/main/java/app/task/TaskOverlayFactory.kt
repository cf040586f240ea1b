package app.task

import app.providers.CoroutineContextHolder
import app.tasks.overlay.DefaultGrokTaskOverlayComponentFactory
import javax.inject.Provider
import app.grok.tasks.TaskRequestContext

/**
 * Holds the dependencies needed to build task overlay components.
 */
class TaskOverlayFactory(
    private val mainContext: CoroutineContextHolder,
    private val taskOverlayComponentFactory: Provider<DefaultGrokTaskOverlayComponentFactory>,
    private val repository: Provider<TaskRequestContext>,
) {
    companion object
}
