package app.tasks.overlay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Slot config of the task overlay: a task's info page or the create/edit form.
 */
@Serializable
@SerialName("ai.x.grok.tasks.overlay.DefaultGrokTaskOverlayComponent.Config")
sealed interface TaskOverlayConfig
