package app.tasks.overlay

import app.tasks.ui.TaskStore
import app.tasks3.TaskRepository
import inject.ContextProvider

/**
 * Holds providers rather than instances, so each component gets its dependencies fetched only when
 * it is created.
 */
class TaskOverlayDependencies(
    val infoComponentFactory: ContextProvider<TaskStore>,
    val upsertComponentFactory: ContextProvider<TaskRepository>,
) {
}
