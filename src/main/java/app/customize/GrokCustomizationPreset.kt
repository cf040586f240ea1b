package app.customize

import kotlinx.serialization.Serializable

/** A saved custom-instructions preset: its id, its prompt and its kind (RootViewModel builds it on save). */
@Serializable(with = PresetSerializer::class)
data class GrokCustomizationPreset(
    val id: GrokCustomizationPresetId,
    val prompt: String,
    val type: GrokCustomizationPresetType,
)
