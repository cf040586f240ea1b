/*
 * Research event for one query, with an optional type and URL, and X post and web results that
 * default to empty.
 */
package chat

import app.deepsearch.ResearchEventType
import pellevo.WebSearchResult
import pellevo.XPost

data class Decision(
    override val stableKey: String,
    val query: String,
    val type: ResearchEventType?,
    val url: String? = null,
    val searchResults: List<XPost> = emptyList(),
    val webSearchResults: List<WebSearchResult> = emptyList(),
) : ResearchEvent()
