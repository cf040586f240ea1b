/*
 * Serializable settings: whether customization is on and which preset, if any, is selected.
 */
package app.customize

import kotlinx.serialization.Serializable

@Serializable
data class GrokCustomizationState(
  val isEnabled: Boolean = false,
  @Serializable(with = PresetSerializer::class) val selectedPreset: GrokCustomizationPreset? = null,
)
