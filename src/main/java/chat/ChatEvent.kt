package chat

/** An event from the chat screen to its view model. */
interface ChatEvent

/** An action on one message: copy, regenerate, feedback, share. */
interface MessageAction

/** An action on a card inside a message: a citation, the deep-search header. */
interface CardAction : ChatEvent

/** A link the chat screen opens. */
interface LinkAction
