/*
 * Builds the recently deleted page the way the app graph does: a ConversationRepoProvider feeds
 * RecentlyDeletedModelProvider, and RecentlyDeletedComponentFactoryImpl then creates the component
 * on a resumed lifecycle. The page loads the soft-deleted list from ChatGrpc, then restores one
 * item and deletes the other for good. A shared ConversationHistoryEvents instance links the
 * repository's published updates to the collector started before the clicks.
 */
package app.history.recentlydeleted

import app.conversation.media.ResourceDateFormatter
import app.conversations.ConversationHistoryEvents
import app.conversations.ConversationRepoProvider
import app.conversations.ConversationUpdate
import app.providers.CoroutineContextHolder
import app.providers.IoContextProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import grok.model.GrokHistoryItemId
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.Conversation
import pellevo.DeleteConversationRequest
import pellevo.ListSoftDeletedConversationsResponse
import pellevo.RestoreSoftDeletedConversationRequest
import recentlydeleted.RecentlyDeletedComponentFactoryDelegate
import recentlydeleted.RecentlyDeletedComponentFactoryImpl
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class RecentlyDeletedModelTest {
    @Test
    fun deletedConversationsAreListedThenRestoredOrDeletedForGood() = runBlocking {
        // Listing returns two conversations, and restore or delete answer with Unit; any other
        // path fails the call.
        val grpc = ChatGrpc(unary = { path, _ ->
            when (path) {
                "/pellevo.Chat/ListSoftDeletedConversations" ->
                    ListSoftDeletedConversationsResponse(listOf(Conversation(conversation_id = "a", title = "A"), Conversation(conversation_id = "b", title = "B")), null)
                "/pellevo.Chat/RestoreSoftDeletedConversation", "/pellevo.Chat/DeleteConversation" -> Unit
                else -> error(path)
            }
        })
        val fixture = ChatFixture(grpc)
        val events = ConversationHistoryEvents()
        // The same events instance is handed in through its Provider, so updates the repositories
        // publish reach the collector below.
        val repositories = ConversationRepoProvider(
            Provider { fixture.generator }, IoContextProvider(), Provider { fixture.scope }, Provider { fixture.clients },
            Provider { fixture.auth.analytics }, Provider { ResourceDateFormatter(fixture.context.resources) }, Provider { events },
        )
        // The settings' recently deleted page as the graph builds it.
        val lifecycle = LifecycleRegistry().apply { resume() }
        // The component is created on a lifecycle that is already resumed, and the lifecycle is
        // destroyed at the end of the test.
        val page = RecentlyDeletedComponentFactoryImpl(
            RecentlyDeletedComponentFactoryDelegate(RecentlyDeletedModelProvider(repositories, IoContextProvider()), CoroutineContextHolder()),
        ).create(DefaultComponentContext(lifecycle)) {}
        // UNDISPATCHED starts collecting before any click, so neither update is missed, and
        // take(2) ends the collection after both updates arrive.
        val published = async(start = CoroutineStart.UNDISPATCHED) { events.events.take(2).toList() }

        // The page's state starts out as something other than Data, so the test waits for the
        // first Data state, for up to 20 seconds.
        val loaded = withTimeout(20_000) { page.state.first { it.recentlyDeletedState is RecentlyDeletedState.Data }.recentlyDeletedState as RecentlyDeletedState.Data }
        assertEquals(listOf("a", "b"), loaded.items.map { it.historyItem.id.conversationId })

        // Each finished action drops its item from the list and tells the history listeners.
        page.onRestoreClicked(GrokHistoryItemId("a", "a"))
        page.onDeleteClicked(GrokHistoryItemId("b", "b"))
        // Waiting for an empty list covers both actions in whichever order they finish.
        withTimeout(10_000) { page.state.first { (it.recentlyDeletedState as RecentlyDeletedState.Data).items.isEmpty() } }
        assertEquals("a", grpc.requests.filterIsInstance<RestoreSoftDeletedConversationRequest>().single().conversation_id)
        assertEquals("b", grpc.requests.filterIsInstance<DeleteConversationRequest>().single().conversation_id)
        // The updates are compared as a set because the two actions may publish in either order.
        assertEquals(setOf(ConversationUpdate("a"), ConversationUpdate("b")), withTimeout(10_000) { published.await() }.toSet())
        lifecycle.destroy()
    }
}
