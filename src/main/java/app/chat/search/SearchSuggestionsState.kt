/*
 * UI state that holds the suggestions currently shown; the component replaces it as a whole.
 */
package app.chat.search

data class State(
    val searchSuggestions: List<SearchSuggestion>
)
