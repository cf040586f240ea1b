/*
 * Drives the conversation history list through its DI providers against a scripted gRPC fake,
 * covering paging, rename, starring and soft delete. The fake's ListConversations returns "a" and
 * "b" with the next token "p2" when the request has no token, and "c" with no token otherwise. The
 * list view model comes from ContextualProvider over HistoryFeaturesProvider. Events published to
 * ConversationHistoryEvents are collected from before the first action, so the two expected events
 * are not missed.
 */
package app.conversation.media

import app.conversations.ConversationHistoryEvents
import app.conversations.ConversationRepositoryFactory
import app.conversations.ConversationRepositoryProvider
import app.conversations.ConversationUpdate
import app.conversations.FlagRequest
import app.providers.IoContextProvider
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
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
import pellevo.ListConversationsRequest
import pellevo.ListConversationsResponse
import pellevo.SoftDeleteConversationRequest
import pellevo.UpdateConversationRequest
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class HistoryListTest {
    @Test
    fun historyIsListedRenamedPinnedAndSoftDeleted() = runBlocking {
        // Responses are chosen by RPC path, and any other path throws with that path as the
        // message.
        val grpc = ChatGrpc(unary = { path, request ->
            when (path) {
                "/pellevo.Chat/ListConversations" ->
                    if ((request as ListConversationsRequest).page_token.isNullOrEmpty()) {
                        ListConversationsResponse(listOf(Conversation(conversation_id = "a", title = "A"), Conversation(conversation_id = "b", title = "B")), "p2")
                    } else {
                        ListConversationsResponse(listOf(Conversation(conversation_id = "c", title = "C")), null)
                    }
                "/pellevo.Chat/UpdateConversation" -> Conversation(conversation_id = "a")
                "/pellevo.Chat/SoftDeleteConversation" -> Unit
                else -> error(path)
            }
        })
        val fixture = ChatFixture(grpc)
        val factory = ConversationRepositoryFactory(
            Provider { fixture.generator }, IoContextProvider(), Provider { fixture.clients }, Provider { fixture.auth.analytics },
            Provider { ResourceDateFormatter(fixture.context.resources) },
        )
        val events = ConversationHistoryEvents()
        // As the user graph joins it: the list's repository (pinned-chats gate off here: all conversations) and its view model.
        val repositories = HistoryFeaturesProvider(InstanceFactory.create(ConversationRepositoryProvider(factory)), Provider { PinnedChatsFlag(fixture.features) })
        val list = ContextualProvider(repositories, Provider { events }, Provider { Dispatchers.Default }).get()
        // UNDISPATCHED runs the collector on this thread up to its first suspension, so it has
        // subscribed before any event is published. take(2) completes the list after two events.
        val published = async(start = CoroutineStart.UNDISPATCHED) { events.events.take(2).toList() }

        // Pages are followed until the server has no next token; the items keep the server's order.
        val loaded = withTimeout(20_000) { list.state.first { it is DataState } as DataState }
        // "a" and "b" come from the first page and "c" from the second, kept in server order.
        assertEquals(listOf("a", "b", "c"), loaded.items.map { it.item.id.conversationId })

        // Renames the first item, "a". The new title should show in the list state and in the
        // update request sent.
        fetchAndUpdateLambda(list, loaded.items[0], "Renamed")
        assertEquals("Renamed", (list.state.value as DataState).items[0].item.title)
        // single() also fails if more than one update request was sent.
        assertEquals("Renamed", grpc.requests.filterIsInstance<UpdateConversationRequest>().single().title)

        // Starring takes the item out of this list and tells the pinned list; soft delete removes it too.
        setEnabledLambda(list, loaded.items[1].item, true)
        // This is called with the id of "c". The assertions below expect a soft-delete request for
        // "c" and its removal from the list.
        reloadHistoryLambda(list, loaded.items[2].item.id)
        // Starring removed "b" and the soft delete removed "c", leaving only "a".
        assertEquals(listOf("a"), (list.state.value as DataState).items.map { it.item.id.conversationId })
        assertEquals("c", grpc.requests.filterIsInstance<SoftDeleteConversationRequest>().single().conversation_id)
        // Event order is checked too: the starring flag first, then the update for "c".
        assertEquals(listOf(FlagRequest(true), ConversationUpdate("c")), withTimeout(10_000) { published.await() })
    }
}
