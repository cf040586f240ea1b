/*
 * Maps an InternalPreset to its preset type by id, giving Custom for custom presets and otherwise
 * an UnknownPreset that keeps the title and description.
 */
package app.customize

object PresetTypeMapper {
    val EMPTY_STATE = PresetState("", false)

    fun InternalPreset.toPresetType(): GrokCustomizationPresetType = when (this.id) {
        GrokCustomizationPresetId.CONCISE -> GrokCustomizationPresetType.Concise
        GrokCustomizationPresetId.FORMAL -> GrokCustomizationPresetType.Formal
        GrokCustomizationPresetId.SOCRATIC -> GrokCustomizationPresetType.Socratic
        else -> if (this.isCustom) GrokCustomizationPresetType.Custom
        else UnknownPreset(this.title, this.description)
    }
}
