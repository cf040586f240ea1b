package chat

/** Tells the chat screen to show a generic error (a share that failed). */
data object ShowError
