/*
 * Serializable snapshot of every preset plus the selected preset's ID, which may be null.
 */
package app.customize

import kotlinx.serialization.Serializable

@Serializable
data class InternalState(
  @Serializable(with = GrokCustomizationPresetIdSerializer::class)
  val selectedPresetId: GrokCustomizationPresetId?,
  val allPresets: List<InternalPreset>,
  val isEditing: Boolean = false,
)
