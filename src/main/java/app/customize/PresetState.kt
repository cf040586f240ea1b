package app.customize

/** The instructions field of the customization sheet: its text and its label flag (PresetTypeMapper.EMPTY_STATE is empty and off). */
data class PresetState(
    val text: String,
    val label: Boolean,
)
