/*
 * Returns a Result, so a failed fetch comes back as a Failure value and is not thrown.
 */
package app.chat.search

import app.result.Result

/** Where typeahead suggestions for a query come from (Bing over HTTP, or the cache in front of it). */
interface SuggestionSource {
    suspend fun fetchSuggestions(query: String): Result<List<String>>
}
