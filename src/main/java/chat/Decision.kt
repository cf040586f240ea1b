package chat

/**
 * A research event recording one query, with its optional URL and results.
 */
data class Decision(
    override val stableKey: String,
    val query: String,
    val type: CommunityFilteredTimelineCompanion?,
    val url: String? = null,
    val searchResults: List<SearchResult> = emptyList(),
    val webSearchResults: List<WebSearchResult> = emptyList(),
) : ResearchEvent()
