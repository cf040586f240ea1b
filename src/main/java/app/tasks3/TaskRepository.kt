/*
 * Declares the factory for the task form component, given the task (null to create), a component
 * context and the back-navigation callback.
 */
package app.tasks3

import com.arkivanov.decompose.ComponentContext
import grok.tasks.GrokTask

/** Builds the task create/edit form for the task overlay (a null task creates a new one). */
interface TaskRepository {
    fun getTaskUpsertComponent(
        task: GrokTask?,
        componentContext: ComponentContext,
        navigateBack: () -> Unit,
    ): TaskUpsertComponent
}
