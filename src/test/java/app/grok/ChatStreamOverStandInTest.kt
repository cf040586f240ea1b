/*
 * Runs two chat calls through GrokGrpcCallCoroutine against the graph's chat client, collecting
 * each stream to a list of unwrapped values. The first call creates a conversation; its streamed
 * tokens must join into the final message. The second call adds a response, which must link back
 * to the first answer's response id.
 */
package app.grok

import app.auth.client.GrokGrpcCallCoroutine
import app.result.Success
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.AddResponseRequest
import pellevo.CreateConversationAndRespondRequest
import testing.StandInGraph

/** A chat answer streamed from the stand-in through the app's streaming call runner, then a follow-up in the same conversation. */
@RunWith(RobolectricTestRunner::class)
class ChatStreamOverStandInTest {
    private val graph = StandInGraph()

    @After
    fun stop() = graph.stop()

    @Test
    fun answerIsStreamedAndAFollowUpIsAddedToTheConversation() = runBlocking {
        val chat = graph.clients.chatClient()
        val first = GrokGrpcCallCoroutine(chat, graph.analytics, "create_conversation_and_respond", graph.generator,
            { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = "hello there")).toList()
            .map { (it as Success).value }
        val conversation = first.first().conversation!!
        // Tokens are joined in arrival order, so an out-of-order or dropped token makes them
        // differ from the final message.
        val tokens = first.mapNotNull { it.response?.token }.joinToString("")
        assertEquals(first.last().response!!.model_response!!.message, tokens)

        val next = GrokGrpcCallCoroutine(chat, graph.analytics, "add_response", graph.generator, { AddResponse() }, this,
            AddResponseRequest(conversation_id = conversation.conversation_id, message = "and again")).toList().map { (it as Success).value }
        // The follow-up's parent is the first model response, which shows the second message was
        // chained into the same conversation.
        assertEquals(first.last().response!!.model_response!!.response_id, next.first().user_response!!.parent_response_id)
    }
}
