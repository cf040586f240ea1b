package chat

import pellevo.WebSearchResult
import pellevo.XPost

/** One reasoning step of an answer being streamed: its tokens, its tags ("decision" ...) and the search results found in it. */
data class ResponseStep(
    val text: List<String>,
    val tags: List<String>,
    val web_search_results: List<WebSearchResult>,
    val x_search_results: List<XPost>,
)
