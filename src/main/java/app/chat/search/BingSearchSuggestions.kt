/*
 * Serializable top-level suggestions payload whose suggestionGroups key decodes to an empty list
 * when absent from the input.
 */
package app.chat.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.searchsuggestions.BingGrokSearchSuggestionsRepo.BingSearchSuggestions")
data class BingSearchSuggestions(@SerialName("suggestionGroups") val suggestionGroups: List<BingSearchSuggestionGroup> = emptyList())
