package app.conversations2

import app.providers.CoroutineContextHolder
import javax.inject.Provider

/**
 * Holds the context and lazy providers needed to build a search controller.
 */
class SearchDependencies(
    val mainImmediateContext: CoroutineContextHolder,
    val repo: Provider<*>,
    val historyDateFormatter: Provider<*>
) {
    companion object {
    }
}
