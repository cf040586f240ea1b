package chat

import app.session.GrokConversationComponent

/** Tells the chat screen to show a generic error (a share that failed); the conversation hands it on to its page. */
data object ShowError : GrokConversationComponent.Output
