package app.feed

/** An event of the feed screen's second component (ImageFeedComponent2.onEvent). */
interface FeedEvent
