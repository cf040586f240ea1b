package app.gating

/** A gate step the screen does not carry out (MediaActionHandler.events). */
data object NoOpGatingEvent : MediaActionEffect
