package pages

/** What the media pager asks of the root stack: to be closed. */
class PagerCallbacks(val onClose: () -> Unit)
