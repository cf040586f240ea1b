package app.conversations2

import dispatch.CoroutineContextHolder

/**
 * Holds the context and lazy providers needed to build a search controller.
 */
class SearchDependencies(
    val mainImmediateContext: CoroutineContextHolder,
    val repo: of.a_2<*>,
    val historyDateFormatter: of.a_2<*>
) {
    companion object {
    }
}
