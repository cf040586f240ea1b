/*
 * Serializable holder for one group of search suggestions; a missing searchSuggestions key decodes
 * to an empty list.
 */
package app.chat.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.searchsuggestions.BingGrokSearchSuggestionsRepo.BingSearchSuggestionGroup")
data class BingSearchSuggestionGroup(@SerialName("searchSuggestions") val searchSuggestions: List<BingSearchSuggestion> = emptyList())
