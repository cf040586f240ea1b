package viewer

import image.api.model.ImageEditState

/**
 * What the image viewer shows of a media: whether it is displayed, the original picture's url when another stands in
 * its place (null: the media's own), whether the viewer is under age (its media is hidden then), and the media's edits
 * (null: it is not edited).
 */
data class ViewerState(
    val displayedMedia: Boolean = true,
    val originalImageUrl: String? = null,
    val isUnderAge: Boolean = false,
    val imageEditState: ImageEditState? = null,
)
