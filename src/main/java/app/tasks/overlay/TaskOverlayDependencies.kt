/*
 * Holds providers for the overlay factory; they are resolved only by its create calls.
 */
package app.tasks.overlay

import app.tasks.ui.TaskStore
import app.tasks3.TaskRepository
import javax.inject.Provider

class TaskOverlayDependencies(
    val taskStore: Provider<TaskStore>,
    val taskRepository: Provider<TaskRepository>,
) {
}
