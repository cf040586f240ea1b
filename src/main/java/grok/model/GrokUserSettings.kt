/*
 * Three consent toggles, all false unless set, serialized by GrokUserSettingsSerializer.
 */
package grok.model

import kotlinx.serialization.Serializable

@Serializable(with = GrokUserSettingsSerializer::class)
data class GrokUserSettings(
    val allowMemoryPersonalization: Boolean = false,
    val includeInTraining: Boolean = false,
    val allowXPersonalization: Boolean = false,
)
