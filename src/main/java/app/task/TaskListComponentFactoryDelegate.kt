/*
 * Holds the overlay factory and request context as Providers, so each one is obtained through
 * get() when needed rather than at construction; the companion object is empty.
 */
package app.task

import app.providers.CoroutineContextHolder
import app.tasks.overlay.DefaultGrokTaskOverlayComponentFactory
import javax.inject.Provider
import app.grok.tasks.TaskRequestContext

/**
 * Holds the dependencies needed to build task overlay components.
 */
class TaskListComponentFactoryDelegate(
    val mainContext: CoroutineContextHolder,
    val taskOverlayComponentFactory: Provider<DefaultGrokTaskOverlayComponentFactory>,
    val repository: Provider<TaskRequestContext>,
) {
    companion object
}
