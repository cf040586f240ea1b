package app.customize

/** A preset the app offers (concise, formal, socratic): its id, and the title, description and prompt it is listed with. */
data class PredefinedPreset(
    val id: GrokCustomizationPresetId,
    val title: String,
    val description: String,
    val prompt: String,
)
