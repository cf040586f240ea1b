package app.screen.corner

/**
 * Holds a [ContentContext] for each corner of a layout.
 */
data class LayoutCorners(
    val topStart: ContentContext = ContentContext(),
    val topEnd: ContentContext = ContentContext(),
    val bottomEnd: ContentContext = ContentContext(),
    val bottomStart: ContentContext = ContentContext()
)
