package feed

/** A feed's state; once loaded, a [LoadedFeedState]. */
sealed interface FeedState
