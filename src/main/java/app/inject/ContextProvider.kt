package app.inject

/** The context provider that FeedDeps holds (FeedDeps names no member of it). */
interface ContextProvider
