package gallery

/** A gallery's items with the id of the selected one (null when none is selected). */
class GalleryItems(val items: List<Any?>, val selectedId: String?) : GalleryState
