/*
 * Immutable form state for creating or editing a task, serialized through
 * TaskUpsertStateSerializer.
 */
package app.tasks3

import grok.tasks.GrokTaskRecurrence
import grok.tasks.GrokTaskSettings
import kotlinx.serialization.Serializable

/**
 * isSavingInProgress defaults to false when it is not given.
 */
@Serializable(with = TaskUpsertStateSerializer::class)
data class TaskFormState(
    val isNewTask: Boolean,
    val title: String,
    val prompt: String,
    val recurrence: GrokTaskRecurrence,
    val settings: GrokTaskSettings,
    val isSavingInProgress: Boolean = false,
)
