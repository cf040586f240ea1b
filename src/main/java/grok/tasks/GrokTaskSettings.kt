/*
 * Serializable task settings: a model mode plus push and email notification switches.
 */
package grok.tasks

import kotlinx.serialization.Serializable

@Serializable
data class GrokTaskSettings(
    val modelMode: GrokTaskModelMode,
    val pushNotificationsEnabled: Boolean,
    val emailNotificationsEnabled: Boolean,
)
