package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty serialized object decodes to everything disabled plus a
 * default caldaZaConfig.
 */
@Serializable
@SerialName("ai.x.grok.image.api.model.ImagineFeatureConfig")
data class ImagineFeatureConfig(
    val isVoiceModeEnabled: Boolean = false,
    val isEditEnabled: Boolean = false,
    val caldaZaConfig: NotificationsPermissionPromptSubtaskCompanion = NotificationsPermissionPromptSubtaskCompanion(),
    val templatesEnabled: Boolean = false,
    val showGalleryInFeed: Boolean = false
)
