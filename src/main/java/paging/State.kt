/*
 * Models a paged list as four states, each exposing the loaded items, so those items stay readable
 * while a page loads or after a fetch fails.
 */
package paging

/** What a [PageLoader] holds: the items loaded so far (each with its page's cursor) and how loading stands. */
sealed class State {
    /**
     * Every subclass supplies this, so callers can read items without matching on the subtype
     * first.
     */
    abstract val items: List<CursorItem<*>>
}

/** Nothing loaded yet. */
class EmptyState : State() {
    /**
     * A getter, so every read returns an empty list.
     */
    override val items: List<CursorItem<*>> get() = emptyList()
}

/** A page is loading; [isFirstPage] while there is no cursor yet. */
data class LoadingState(override val items: List<CursorItem<*>>, val isFirstPage: Boolean) : State()

/**
 * A fetch finished; it holds the merged items and carries no extra flag.
 */
data class LoadedState(override val items: List<CursorItem<*>>) : State()

/** The last fetch failed; the items loaded before it stay. */
data class ErrorState(override val items: List<CursorItem<*>>, val throwable: Throwable) : State()
