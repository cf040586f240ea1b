package app.context

/** The main component store that FeedDeps holds (FeedDeps names no member of it). */
interface ComponentStore
