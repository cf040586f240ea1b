package app.feed

/** The media library's screen drops its feedback sheet (ImageFeedComponent2.clearState). */
data object OnClearStateAction : FeedEvent
