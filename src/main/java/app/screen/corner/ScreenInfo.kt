package app.screen.corner

/**
 * Render information of a layout.
 */
data class ScreenInfo(
    val cornerRadii: CornerRadii,
    val width: Int,
    val height: Int
)
