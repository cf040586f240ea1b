/*
 * Checks the source that CachingSuggestionSourceFactory builds. A network source that records each
 * query is wrapped by the cache, and the calls list shows which lookups reached the network.
 */
package app.chat.search

import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class CachingSuggestionSourceTest {
    @Test
    fun suggestionsAreCachedPerQueryButFailuresAreNot() = runBlocking {
        val fixture = ChatFixture(ChatGrpc())
        val calls = mutableListOf<String>()
        val network = object : SuggestionSource {
            override suspend fun fetchSuggestions(query: String): Result<List<String>> {
                calls += query
                // Only the query bad fails. Any other query gets two suggestions built from it.
                return if (query == "bad") Failure("offline", IllegalStateException("offline")) else Success(listOf("$query one", "$query two"))
            }
        }
        // As the user graph builds it: the cache in front of the network source, its expiry from the typeahead config.
        val source = CachingSuggestionSourceFactory({ SearchSuggestionsConfigLoader(fixture.features) }, { network }).get()

        assertEquals(Success(listOf("ab one", "ab two")), source.fetchSuggestions("ab"))
        assertEquals(Success(listOf("ab one", "ab two")), source.fetchSuggestions("ab"))
        assertTrue(source.fetchSuggestions("bad") is Failure)
        assertTrue(source.fetchSuggestions("bad") is Failure)
        // ab reached the network once, so its second answer came from the cache. Both bad calls
        // went through because failures are not stored.
        assertEquals(listOf("ab", "bad", "bad"), calls)
    }
}
