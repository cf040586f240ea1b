/*
 * Checks the search controller's behaviour as the keyword changes. The initial keyword is searched
 * when the controller is created, results with the same conversation id are collapsed, and an
 * IOException becomes SearchFailed. A later keyword still searches normally after a failure. The
 * fake branches on search_query: "offline" throws, and any other keyword gets two "Apples" entries
 * with id "a" and one "Apple pie" entry with id "b".
 */
package app.conversations2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.Conversation
import pellevo.ListConversationsRequest
import pellevo.ListConversationsResponse
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class GrokSearchControllerTest {
    @Test
    fun resultsAreDeduplicatedAFailureShowsAndTheNextKeywordSearchesAgain() = runBlocking {
        val grpc = ChatGrpc(unary = { path, request ->
            check(path == "/pellevo.Chat/ListConversations") { path }
            when ((request as ListConversationsRequest).search_query) {
                "offline" -> throw java.io.IOException("offline")
                else -> ListConversationsResponse(listOf(Conversation("a", "Apples"), Conversation("a", "Apples"), Conversation("b", "Apple pie")))
            }
        })
        val fixture = ChatFixture(grpc)
        val search = GrokSearchController("apple", Dispatchers.Default,
            ConversationSearchDependencies(fixture.clients, fixture.auth.analytics, fixture.generator, Dispatchers.IO))

        // The cast to Data is safe because first only returns a state that is Data.
        val found = withTimeout(20_000) { search.state.first { it is Data } } as Data
        // The repeated "a" is dropped, and the first occurrence keeps its place before "b".
        assertEquals(listOf("a", "b"), found.items.map { it.id.conversationId })

        search.updateKeyword("offline")
        // SearchFailed is compared with ==, so the wait ends on that exact state.
        withTimeout(20_000) { search.state.first { it == SearchFailed } }
        // The failure gives way to the next keyword's results.
        search.updateKeyword("pie")
        // Matching on the keyword keeps earlier "apple" data from satisfying the wait.
        assertEquals("pie", (withTimeout(20_000) { search.state.first { it is Data && it.keyword == "pie" } } as Data).keyword)
        // There are exactly three requests, in order, so each keyword was searched once and the
        // failure was not retried.
        assertEquals(listOf("apple", "offline", "pie"), grpc.requests.filterIsInstance<ListConversationsRequest>().map { it.search_query })
    }
}
