package app.feed

/** The age gate was answered with [result], the birth year the user gave. */
data class ShowAgeGate(val result: Int) : ActionRequirementEvent
