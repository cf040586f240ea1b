package app.chat.search

/** What the composer hands the typeahead beside its query: where a tapped suggestion goes. */
class PausedStatus(val onSuggestionClicked: (SearchSuggestion) -> Unit)
