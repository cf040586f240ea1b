package pages

/** What the media pager asks of the root stack: to be closed, or to open a picture's url in Imagine. */
class PagerCallbacks(val onClose: () -> Unit, val openInImagine: (String) -> Unit)
