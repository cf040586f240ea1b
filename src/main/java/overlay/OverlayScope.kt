package overlay

import androidx.compose.ui.Modifier

/** Where the main media's sheet is laid (mediaCardSurface). */
interface OverlayScope

/** Where the main media's top bar is laid (showMediaCard). */
interface OverlayContentScope {
    /** Puts the content in the overlay's layer; the feed lays the bar in its own column, so that adds nothing there. */
    fun Modifier.overlayLayer(): Modifier = this
}
