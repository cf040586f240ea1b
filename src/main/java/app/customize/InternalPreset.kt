package app.customize

import kotlinx.serialization.Serializable

/** Serializable form of a preset that keeps its ID. */
@Serializable
data class InternalPreset(
  @Serializable(with = GrokCustomizationPresetIdSerializer::class)
  val id: GrokCustomizationPresetId,
  val title: String,
  val description: String,
  val prompt: String,
  val isCustom: Boolean,
)
