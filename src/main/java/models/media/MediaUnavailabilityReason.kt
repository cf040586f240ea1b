package models.media

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Why a piece of media can't be shown ([MediaAvailability.mediaUnavailabilityReason]). */
@Serializable
@SerialName("com.x.models.media.MediaUnavailabilityReason")
sealed class MediaUnavailabilityReason {
    @Serializable
    @SerialName("com.x.models.media.MediaUnavailabilityReason.Deleted")
    data object Deleted : MediaUnavailabilityReason()

    @Serializable
    @SerialName("com.x.models.media.MediaUnavailabilityReason.Dmcaed")
    data object Dmcaed : MediaUnavailabilityReason()

    @Serializable
    @SerialName("com.x.models.media.MediaUnavailabilityReason.Geoblocked")
    data object Geoblocked : MediaUnavailabilityReason()
}
