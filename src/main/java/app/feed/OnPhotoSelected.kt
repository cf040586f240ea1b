package app.feed

import image.api.model.ImagineTemplate

/**
 * Unlike the sibling events this is a PausedStatus, not an AppEvent.
 */
data class OnPhotoSelected(
    val localImageUri: String,
    val template: ImagineTemplate,
) : PausedStatus
