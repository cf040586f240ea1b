/*
 * Wraps a preset id string in a serializable value type and defines fixed ids for the custom draft
 * and three named presets.
 */
package app.customize

import kotlinx.serialization.Serializable

/**
 * Represents the id of a customization preset.
 */
@Serializable(with = GrokCustomizationPresetIdSerializer::class)
data class GrokCustomizationPresetId(val value: String) {
    companion object {
        val CUSTOM_DRAFT = GrokCustomizationPresetId("custom_draft")

        val CONCISE = GrokCustomizationPresetId("concise")

        val FORMAL = GrokCustomizationPresetId("formal")

        val SOCRATIC = GrokCustomizationPresetId("socratic")
    }
}
