/*
 * Maps a preset's type to its on-screen title and description. Known kinds read localized strings,
 * an unknown kind carries its own text, and every other kind falls back to the custom strings.
 * Both properties have composable getters, so they can only be read during composition.
 */
package app.customize

import ai.x.grok.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A preset as the customization screens list it (GrokCustomizationScreens' PresetList): titled and described by its
 * [type]; a preset of a type the app doesn't know keeps the title and description it came with.
 */
data class Amount(val id: GrokCustomizationPresetId, val type: GrokCustomizationPresetType, val isSelected: Boolean) {
    /**
     * Custom, and any type that matches no other branch, reads the custom preset's strings.
     */
    val title: String
        @Composable get() = when (type) {
            is UnknownPreset -> type.title
            GrokCustomizationPresetType.Concise -> stringResource(R.string.grok_customization_preset_concise)
            GrokCustomizationPresetType.Formal -> stringResource(R.string.grok_customization_preset_formal)
            GrokCustomizationPresetType.Socratic -> stringResource(R.string.grok_customization_preset_socratic)
            else -> stringResource(R.string.grok_customization_preset_custom)
        }

    /**
     * Uses the same branch order as title, so a preset's title and description always come from
     * the same kind.
     */
    val description: String
        @Composable get() = when (type) {
            is UnknownPreset -> type.description
            GrokCustomizationPresetType.Concise -> stringResource(R.string.grok_customization_preset_concise_description)
            GrokCustomizationPresetType.Formal -> stringResource(R.string.grok_customization_preset_formal_description)
            GrokCustomizationPresetType.Socratic -> stringResource(R.string.grok_customization_preset_socratic_description)
            else -> stringResource(R.string.grok_customization_preset_custom_description)
        }
}
