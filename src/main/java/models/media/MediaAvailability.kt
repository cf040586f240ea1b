/*
 * Records whether media is available and, optionally, why not; the no-argument constructor means
 * available with no reason.
 */
package models.media

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.models.media.MediaAvailability")
data class MediaAvailability(
    val isMediaAvailable: Boolean,
    val mediaUnavailabilityReason: MediaUnavailabilityReason? = null
) {
    constructor() : this(true)
}
