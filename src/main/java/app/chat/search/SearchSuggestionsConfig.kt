package app.chat.search

import kotlin.time.Duration

/** The typeahead's settings from the remote config (SearchSuggestionsConfigLoader). */
data class SearchSuggestionsConfig(
    val debounceTimeout: Duration,
    val minCharacters: Int,
    val maxCharacters: Int,
    val maxSuggestions: Int,
    val memoryCacheExpiration: Duration,
)
