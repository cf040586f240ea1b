package app.feed

/** A one-off action the feed hands back to its screen (snackbars, requirement fulfilment). */
interface FeedAction
