package app.conversation.media

/** A user action on the history / media panel, handed to the panel component's handleEvent. */
sealed interface MediaPanelEvent
