package models.media

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.models.media.MediaUnavailabilityReason.CopyrightViolation")
data class CopyrightViolation(
    val copyrightOwner: String?
) : MediaUnavailabilityReason()
