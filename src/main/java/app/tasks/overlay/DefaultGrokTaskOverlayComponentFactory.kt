/*
 * Builds overlay components, taking the task store and the repository from their providers only
 * when a component is created.
 */
package app.tasks.overlay

import com.arkivanov.decompose.ComponentContext
import host.ActivityHost

class DefaultGrokTaskOverlayComponentFactory(private val dependencies: TaskOverlayDependencies) {

    fun create(
        componentContext: ComponentContext,
        childFactory: ActivityHost,
    ): DefaultGrokTaskOverlayComponent {
        // Each call resolves both providers again.
        return DefaultGrokTaskOverlayComponent(
            componentContext = componentContext,
            childFactory = childFactory,
            taskStore = dependencies.taskStore.get(),
            taskRepository = dependencies.taskRepository.get()
        )
    }
}
