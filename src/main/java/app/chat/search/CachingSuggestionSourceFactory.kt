package app.chat.search

import app.onboarding.OnboardingEventBuilder

/**
 * Each get() wraps a new delegate in a new, empty cache. Separately obtained instances share no
 * entries.
 */
class CachingSuggestionSourceFactory(
    private val freshnessProvider: dagger.internal.Provider<SearchSuggestionsConfigLoader>,
    private val repo: javax.inject.Provider<SuggestionSource>

) : dagger.internal.Provider<SuggestionSource> {
    companion object {
        fun newInstance(
            repo: SuggestionSource,
            freshness: SearchSuggestionsConfigLoader,
            onboardingEventBuilder: OnboardingEventBuilder
        ): CachingSuggestionSource =
            CachingSuggestionSource(repo, freshness, onboardingEventBuilder)
    }

    override fun get(): SuggestionSource =
        newInstance(
            repo.get(),
            freshnessProvider.get(),
            OnboardingEventBuilder()
        )
}
