package app.chat.search

/** What the composer hands the typeahead beside its query; SearchSuggestionsComponent keeps it and reads nothing of it. */
class PausedStatus
