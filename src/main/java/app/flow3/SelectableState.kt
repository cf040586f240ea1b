package app.flow3

/**
 * Holds a selected and an unselected value, compared by both.
 */
data class SelectableState(
    @JvmField val selected: Any?,
    @JvmField val unselected: Any?,
)
