package app.chat.search

import kotlinx.coroutines.CoroutineScope

// Coroutine body that loads the suggestions for one query.
class SuggestionsLoadLambda(val repository: SearchRepository, val query: String) : suspend (CoroutineScope) -> List<SearchSuggestion> {
    /**
     * The coroutine scope is unused; the result is whatever the repository returns for the
     * captured query.
     */
    override suspend operator fun invoke(mode: CoroutineScope): List<SearchSuggestion> = repository.fetchSuggestions(query)
}
