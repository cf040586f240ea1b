package app.customize

/** The user's own preset: the id of its system prompt on the server and its text. */
data class CustomPreset(
    val id: GrokCustomizationPresetId,
    val prompt: String,
)
