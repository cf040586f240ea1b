package app.feed

/** The media library's back: it leaves the library. */
data object OnTaskOverlayAction : FeedEvent
