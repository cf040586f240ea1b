package media

/** The media item selected in a feed or gallery. */
class MediaSelection(val id: String)
