/*
 * Holds what the camera-roll gate passes to the feed.
 */
package image.api.model

import app.models.MediaContentImage

/** What the camera-roll gate hands to the feed: a picked photo, or a permission request (PermissionAction). */
sealed interface PhotoAssetEvent {
    /**
     * The user picked this photo from the gate.
     */
    data class Changed(val asset: MediaContentImage) : PhotoAssetEvent
}
