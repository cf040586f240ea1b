/*
 * Checks that the repository built by SharedLinksRepoFactory lists share-link summaries and
 * deletes one of them. The fake serves a single summary with no next token and answers
 * DeleteShareLink with Unit. Any other RPC fails the test. The delete is verified both through the
 * returned result and through the request the fake recorded.
 */
package app.conversations

import app.conversation.media.ResourceDateFormatter
import app.providers.IoContextProvider
import app.result.Success
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.DeleteShareLinkRequest
import pellevo.ListShareLinkSummariesResponse
import pellevo.ShareLinkSummary
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class SharedLinksTest {
    @Test
    fun sharedLinksAreListedAndOneIsDeleted() = runBlocking {
        val grpc = ChatGrpc(unary = { path, _ ->
            when (path) {
                "/pellevo.Chat/ListShareLinkSummaries" -> ListShareLinkSummariesResponse(
                    listOf(ShareLinkSummary(share_link_id = "s1", conversation_id = "c1", conversation_title = "Trip")), null,
                )
                "/pellevo.Chat/DeleteShareLink" -> Unit
                else -> error(path)
            }
        })
        val fixture = ChatFixture(grpc)
        // Every dependency is passed as a Provider, including the fixture's scope and an IO
        // context, and get() builds the repository.
        val repository = SharedLinksRepoFactory(
            Provider { fixture.clients }, Provider { fixture.auth.analytics }, Provider { fixture.generator },
            Provider { ResourceDateFormatter(fixture.context.resources) }, Provider { fixture.scope }, IoContextProvider(),
        ).get()

        // Observing loads the first page.
        val page = withTimeout(20_000) { repository.observeSharedLinks().first() }
        // Each summary's conversation_title comes back as conversationTitle.
        assertEquals(listOf("Trip"), page.items.map { it.conversationTitle })

        // The delete must return Success.
        assertTrue(repository.deleteSharedLink("s1") is Success)
        // single() also fails if the delete was sent more than once.
        assertEquals("s1", grpc.requests.filterIsInstance<DeleteShareLinkRequest>().single().share_link_id)
    }
}
