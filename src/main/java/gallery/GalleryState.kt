package gallery

/** A gallery's state; with its items shown, [GalleryItems]. */
sealed interface GalleryState
