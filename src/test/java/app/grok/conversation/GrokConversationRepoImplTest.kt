/*
 * Drives the conversation repository from GrokConversationRepoFactory over a ChatGrpc that records
 * every request and answers from handlers. The first test waits for the model repository to load,
 * then streams a new conversation. It checks both the chunks that come back and the request that
 * was sent. The second test shares a conversation twice and shows that ShareLinkRepository serves
 * the repeat, so only one share request goes out.
 */
package app.grok.conversation

import app.conversations.ConversationHistoryEvents
import app.result.Success
import grok.tasks.GrokTasksFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.AddResponseResponse
import pellevo.Conversation
import pellevo.CreateConversationAndRespondRequest
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.ShareConversationRequest
import pellevo.ShareConversationResponse
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class GrokConversationRepoImplTest {
    @Test
    fun newConversationStreamsItsAnswerWithTheSelectedModel() = runBlocking {
        // Any path other than CreateConversationAndRespond fails the call, and the reply is
        // streamed as three chunks: the conversation first, then two tokens.
        val grpc = ChatGrpc(streaming = { path, _ ->
            check(path == "/pellevo.Chat/CreateConversationAndRespond") { path }
            listOf(
                CreateConversationAndRespondResponseChunk(conversation = Conversation(conversation_id = "c1", title = "Greeting")),
                CreateConversationAndRespondResponseChunk(response = AddResponseResponse(token = "Hel")),
                CreateConversationAndRespondResponseChunk(response = AddResponseResponse(token = "lo")),
            )
        })
        val fixture = ChatFixture(grpc)
        val models = fixture.modelRepository()
        // The repository is built only after the selected model has models, so the request names a
        // loaded model; the test fails if they don't load within 20 seconds.
        withTimeout(20_000) { models.selectedModel.first { (it as Success).value.models.isNotEmpty() } }
        val repository = GrokConversationRepoFactory.newInstance(
            fixture.scope, fixture.clients, models, fixture.auth.analytics, ShareLinkRepository(fixture.prefs), fixture.features,
            fixture.generator, ConversationHistoryEvents(), GrokTasksFlag(fixture.features), Json, Dispatchers.IO,
        )

        // The message and one file id are passed, while the leading arguments are null or false.
        val chunks = repository.createConversationAndRespond(null, null, false, "Hello?", listOf("file-1")).toList()

        // Each streamed chunk arrives as a Success, in order.
        val values = chunks.map { (it as Success).value }
        assertEquals("c1", values[0].conversation!!.conversation_id)
        // Dropping the first value skips the chunk that carries the conversation, leaving the
        // tokens in order.
        assertEquals(listOf("Hel", "lo"), values.drop(1).map { it.response!!.token })
        // The request names the selected model (the anonymous default) and carries the uploaded file ids.
        val request = grpc.requests.filterIsInstance<CreateConversationAndRespondRequest>().single()
        // The model name comes from the model repository, not from the caller, since the create
        // call passes none.
        assertEquals("grok-4", request.model_name)
        assertEquals("Hello?", request.message)
        assertEquals(listOf("file-1"), request.file_attachments)
        // The repository asks for final metadata on its own, since the caller never sets it.
        assertEquals(true, request.send_final_metadata)
    }

    @Test
    fun sharingAConversationAgainReusesItsStoredLink() = runBlocking {
        // Any path other than ShareConversation fails, so a second share going anywhere else would
        // also fail the test.
        val grpc = ChatGrpc(unary = { path, _ ->
            check(path == "/pellevo.Chat/ShareConversation") { path }
            ShareConversationResponse("link-1")
        })
        val fixture = ChatFixture(grpc)
        val repository = GrokConversationRepoFactory.newInstance(
            fixture.scope, fixture.clients, fixture.modelRepository(), fixture.auth.analytics, ShareLinkRepository(fixture.prefs),
            fixture.features, fixture.generator, ConversationHistoryEvents(), GrokTasksFlag(fixture.features), Json, Dispatchers.IO,
        )

        assertEquals("link-1", (repository.shareConversation("c1", "r1") as Success).value.share_link_id)
        assertEquals("link-1", (repository.shareConversation("c1", "r1") as Success).value.share_link_id)
        // Both calls return the same link, but only one request reached the server, so the second
        // one came from the stored link.
        assertEquals(1, grpc.requests.filterIsInstance<ShareConversationRequest>().size)
    }
}
