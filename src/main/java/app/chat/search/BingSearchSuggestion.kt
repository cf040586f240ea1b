/*
 * Serializable holder for one suggestion's display text, which is null when absent.
 */
package app.chat.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.chat.searchsuggestions.BingGrokSearchSuggestionsRepo.BingSearchSuggestion")
data class BingSearchSuggestion(val displayText: String? = null)
