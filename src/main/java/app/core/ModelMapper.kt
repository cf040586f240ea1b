/*
 * Builds an unselected GrokModel option from a ModelDescription. It chooses mode labels or plain
 * labels by preferModeLabels, adds any badge text to the name, and uses MODEL_MODE_UNKNOWN when
 * the mode is null.
 */
package app.core

import grok.model.GrokModelId
import model_config.ModelMode
import pellevo.ModelDescription

public object ModelMapper {

    public fun toModelOption(
        description: ModelDescription,
        enabled: Boolean,
        preferModeLabels: Boolean
    ): GrokModel {
        // mode_name is used only when it is non-blank and preferModeLabels is true; otherwise name
        // is used.
        var resolvedName =
            description.mode_name.takeUnless { it.isBlank() }?.takeIf { preferModeLabels }
                ?: description.name
        if (description.badge_text.isNotBlank()) {
            resolvedName = "$resolvedName (${description.badge_text})"
        }
        // Unlike the name, a blank mode_description still wins when the flag is set; only null
        // falls back to description.
        val resolvedDescription =
            description.mode_description?.takeIf { preferModeLabels } ?: description.description
        return GrokModel(
            modelId = GrokModelId(description.model_id),
            name = resolvedName,
            description = resolvedDescription,
            normalModelIdentifier = description.model_id,
            selected = false,
            enabled = enabled,
            tags = description.tags.joinToString(),
            mode = description.model_mode ?: ModelMode.MODEL_MODE_UNKNOWN
        )
    }
}
