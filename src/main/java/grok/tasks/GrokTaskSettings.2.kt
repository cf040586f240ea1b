package grok.tasks

import kotlinx.serialization.Serializable

/**
 * Serialized form of a task's model mode and push and email notification choices.
 */
@Serializable
data class GrokTaskSettings(
    val modelMode: ModelMode2,
    val pushNotificationsEnabled: Boolean,
    val emailNotificationsEnabled: Boolean
)
