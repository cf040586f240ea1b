/*
 * Puts an in-memory cache, keyed by the exact query string, in front of another SuggestionSource.
 * A hit is returned while it is younger than the configured expiration. On a miss, the delegate is
 * called, and only Success results are stored with a monotonic mark, so failures are retried on
 * the next call.
 */
package app.chat.search

import app.result.Result
import app.result.Success
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.TimeSource

class CachingSuggestionSource(

    private val delegate: SuggestionSource,
    private val freshness: SearchSuggestionsConfigLoader,
    timeSource: TimeSource.Monotonic

) : SuggestionSource {

    /**
     * Stale entries are never removed; they are only replaced when the same query succeeds again.
     */
    private val cache = ConcurrentHashMap<String, Pair<List<String>, TimeSource.Monotonic.ValueTimeMark>>()

    override suspend fun fetchSuggestions(query: String): Result<List<String>> {
        val cached = getCachedSuggestions(query)
        if (cached != null) {
            return Success(cached)
        }
        
        // Two concurrent misses for one query both reach the delegate, and the later write
        // replaces the earlier one.
        val result = delegate.fetchSuggestions(query)
        if (result is Success) {
            val suggestions = result.value
            val now = TimeSource.Monotonic.markNow()
            cache[query] = Pair(suggestions, now)
        }
        
        return result
    }

    // A cached entry is used only while its age is below the configured limit.
    private suspend fun getCachedSuggestions(query: String): List<String>? {
        val cacheEntry = cache[query]
        if (cacheEntry != null) {
            val timestamp = freshness.loadConfig().memoryCacheExpiration
            // The limit is reloaded on every hit, so config changes apply to entries already
            // stored; with a 5-minute limit, an entry aged 4m59s is served and one aged 5m is not.
            val comparison = cacheEntry.second.elapsedNow().compareTo(timestamp)
            if (comparison < 0) {
                return cacheEntry.first
            }
        }
        return null
    }
}
