package app.chat.search

import kotlinx.coroutines.flow.Flow

/** The composer's query as the user types it, for the typeahead suggestions. */
class GrokSearchQueryRepository(val grokSearchQueryFlow: Flow<String>)
