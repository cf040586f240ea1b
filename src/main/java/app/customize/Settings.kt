/*
 * Holds the selected preset id, the predefined presets and an optional custom preset.
 */
package app.customize

data class Settings(
    val selectedPresetId: GrokCustomizationPresetId?,
    val presets: List<PredefinedPreset>,
    val customPreset: CustomPreset?,
)
