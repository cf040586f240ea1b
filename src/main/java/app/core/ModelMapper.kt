package app.core

import api.ModelMode
import pellevo.ModelDescription

public object ModelMapper {

    public fun toModelOption(
        description: ModelDescription,
        enabled: Boolean,
        preferModeLabels: Boolean
    ): GrokModel {
        // mode_name wins only when preferModeLabels is set and it is non-blank. A badge is
        // appended, e.g. name "Fast" with badge "Beta" gives "Fast (Beta)".
        var resolvedName =
            description.mode_name.takeUnless { it.isBlank() }?.takeIf { preferModeLabels }
                ?: description.name
        if (description.badge_text.isNotBlank()) {
            resolvedName = "$resolvedName (${description.badge_text})"
        }
        // Unlike the title, an empty mode_description is still used; only null falls back.
        val resolvedDescription =
            description.mode_description?.takeIf { preferModeLabels } ?: description.description
        return GrokModel(
            name = description.model_id,
            title = resolvedName,
            description = resolvedDescription,
            modelId = description.model_id,
            isDefault = false,
            isEnabled = enabled,
            tags = description.tags.joinToString(),
            modelMode = description.model_mode ?: ModelMode.MODEL_MODE_UNKNOWN
        )
    }
}
