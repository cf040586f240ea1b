/*
 * Preset type for ids the mapper does not recognise; it keeps the preset's title and description.
 */
package app.customize

import kotlinx.serialization.Serializable

@Serializable(with = UnknownPresetSerializer::class)
data class UnknownPreset(
    val title: String,
    val description: String,
) : GrokCustomizationPresetType {
    override fun toString(): String = "Unknown(title=$title, description=$description)"
}
