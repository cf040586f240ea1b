package app.feed

/** The media library's screen asks for the stored likes to be read again. */
data object OnObserveLikesAction : FeedEvent
