/*
 * Records how far the user has opened the camera roll, encoded under its serial name.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** How much of the camera roll the user has let the app read. */
@Serializable
@SerialName("ai.x.grok.image.api.model.LocalGalleryContract.PhotoGrantState")
enum class CameraRollPermission {
    DENIED,
    AUTHORIZED,
    /**
     * Counts as granted, like AUTHORIZED.
     */
    LIMITED,
    /**
     * Ends the entries so that members can follow.
     */
    ;

    /** Limited access still lets the app read the photos the user chose. */
    val granted: Boolean get() = this != DENIED
}
