package app.gating

/** The gate's dialog was dismissed (MediaActionHandler.events): nothing for the screen to do. */
data object DismissGatingEvent : MediaActionEffect
