package app.gating

/** The gate's dialog state was cleared (MediaActionHandler.events): nothing for the screen to do. */
data object ClearGatingEvent : MediaActionEffect
