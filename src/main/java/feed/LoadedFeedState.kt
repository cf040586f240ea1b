package feed

/** A loaded feed, with the id of its selected media (null when none is selected). */
data class LoadedFeedState(val selectedId: String? = null) : FeedState
