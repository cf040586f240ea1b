package app.tasks3

import app.tasks.CallMetadata
import app.tasks.TaskSettings
import kotlinx.serialization.Serializable

/**
 * Serializable so the form can be saved and restored whole; isSavingInProgress defaults to false
 * and is left out of the encoding while it keeps that default.
 */
@Serializable
data class State(
    val isNewTask: Boolean,
    val title: String,
    val prompt: String,
    val recurrence: CallMetadata,
    val settings: TaskSettings,
    val isSavingInProgress: Boolean = false,
)
