package viewer

/**
 * What the image viewer shows of a media: whether it is displayed, the original picture's url when another stands in
 * its place (null: the media's own), and whether the viewer is under age (its media is hidden then).
 */
data class ViewerState(
    val displayedMedia: Boolean = true,
    val originalImageUrl: String? = null,
    val isUnderAge: Boolean = false,
)
