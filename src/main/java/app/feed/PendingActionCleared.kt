package app.feed

/** The requirement dialog was dismissed: the pending action is dropped. */
data object PendingActionCleared : ActionRequirementEvent
