package search

import pellevo.WebSearchResult

/** The favicon the search service gave for [result]'s page, or null when it gave none. */
fun faviconUrl(result: WebSearchResult): String? = result.favicon.takeUnless { it.isBlank() }
