package app.feed

/** A user action on the image feed screen (prompt sends, picks, dismissals); handled with the events. */
interface AppAction : AppEvent
