package image.api.model

import app.media.post.CaldaZaMode
import kotlinx.serialization.Serializable

/** The animation modes offered for a video, the custom mode first. */
@Serializable
data class NotificationsPermissionPromptSubtaskCompanion(
    val modes: List<CaldaZaMode> = emptyList(),
)
