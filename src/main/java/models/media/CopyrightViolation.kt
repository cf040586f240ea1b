package models.media

import sg.SerialName
import sg.Serializable

@Serializable
@SerialName("com.x.models.media.MediaUnavailabilityReason.CopyrightViolation")
data class CopyrightViolation(
    val copyrightOwner: String?
) : MediaUnavailabilityReason()
