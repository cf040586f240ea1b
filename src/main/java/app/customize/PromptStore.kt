/*
 * Builds the catalog of offered presets from a fixed list of ids.
 */
package app.customize

/**
 * The presets the app offers (SystemPromptRepository.listPrompts). Their prompts live on the server and are chosen by
 * id (the user setting "selectedSystemPromptId"); the screen titles them by their type (PresetTypeMapper).
 */
class PromptStore {
    /**
     * Always returns the same three presets, in the order concise, formal, socratic; it does no
     * I/O.
     */
    suspend fun load(): Catalog =
        Catalog(
            listOf(GrokCustomizationPresetId.CONCISE, GrokCustomizationPresetId.FORMAL, GrokCustomizationPresetId.SOCRATIC)
                .map { PredefinedPreset(it, "", "", "") },
        )

    data class Catalog(val prompts: List<PredefinedPreset>)
}
