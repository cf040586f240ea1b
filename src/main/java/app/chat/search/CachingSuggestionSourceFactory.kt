/*
 * Dagger-style provider that creates a new CachingSuggestionSource on each get(), wrapping the
 * SuggestionSource from repo with the freshness loader and the system monotonic time source. Each
 * instance starts with an empty cache, so cached results last only as long as the returned object
 * is reused.
 */
package app.chat.search

import kotlin.time.TimeSource

class CachingSuggestionSourceFactory(
    private val freshnessProvider: dagger.internal.Provider<SearchSuggestionsConfigLoader>,
    private val repo: javax.inject.Provider<SuggestionSource>

) : dagger.internal.Provider<SuggestionSource> {
    companion object {
        fun newInstance(
            repo: SuggestionSource,
            freshness: SearchSuggestionsConfigLoader,
            timeSource: TimeSource.Monotonic
        ): CachingSuggestionSource =
            CachingSuggestionSource(repo, freshness, timeSource)
    }

    override fun get(): SuggestionSource =
        newInstance(
            repo.get(),
            freshnessProvider.get(),
            TimeSource.Monotonic
        )
}
