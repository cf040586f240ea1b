package app.feed

/** The outcome of fulfilling an action's requirement (permissions, age), handed back to the feed. */
interface ActionRequirementEvent
