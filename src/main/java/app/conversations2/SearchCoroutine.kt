package app.conversations2

import kotlinx.coroutines.CoroutineScope

/** Runs one search for [keyword] on behalf of [controller]. */
internal class SearchCoroutine(
    val controller: GrokSearchController,
    val keyword: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the search finishes; cancelling the launched job cancels the search.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        controller.search(keyword)
    }
}
