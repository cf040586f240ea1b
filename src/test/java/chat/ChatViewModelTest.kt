package chat

import app.capture.AttachmentUploader
import app.conversations.ConversationHistoryEvents
import app.grok.conversation.GrokConversationRepoFactory
import app.grok.conversation.ShareLinkRepository
import app.providers.SessionProvider
import coil3.ImageLoader
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import errors.AttachmentMessageUtil
import fileupload.ImageProcessor
import grok.tasks.GrokTasksFlag
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import network.ErrorMessageResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.AddResponseRequest
import pellevo.AddResponseResponse
import pellevo.Conversation
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.FollowUpSuggestions
import pellevo.GetConversationResponse
import pellevo.ShareConversationResponse
import pellevo.Response
import pellevo.StopConversationInflightResponsesRequest
import pellevo.Suggestion
import settings.GrokSettings
import testing.ChatFixture
import testing.ChatGrpc

/** The chat's view model as ChatViewModelFactory builds it (AppComponent2's chatViewModelFactoryProvider), over a scripted chat service. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    private fun chat(grpc: ChatGrpc): ChatViewModel {
        val fixture = ChatFixture(grpc)
        val analytics = fixture.auth.analytics
        val repository = GrokConversationRepoFactory.newInstance(
            fixture.scope, fixture.clients, fixture.modelRepository(), analytics, ShareLinkRepository(fixture.prefs), fixture.features,
            fixture.generator, ConversationHistoryEvents(), GrokTasksFlag(fixture.features), Json, Dispatchers.IO,
        )
        val images = ImageProcessor(fixture.context, fixture.clients, fixture.generator, fixture.features, analytics, fixture.scope, Dispatchers.IO)
        val uploader = AttachmentUploader(fixture.context, ImageLoader(fixture.context), images, analytics, Dispatchers.IO, fixture.scope)
        return ChatViewModelFactory(
            Provider { repository }, Provider { images }, Provider { uploader }, Provider { analytics },
            Provider { ErrorMessageResolver(fixture.context, fixture.auth.store, fixture.features) }, Provider { AttachmentMessageUtil(fixture.context) },
            GrokAnalyticsProvider(Provider { analytics }), Provider { GrokSettings(fixture.prefs) }, Provider { fixture.features },
            Provider { ActiveConversationState() }, SessionProvider(),
        ).get()
    }

    private fun ChatViewModel.awaitIdle(): ChatState =
        runBlocking { withTimeout(20_000) { readOnlyState.first { !it.isStreaming && it.messages.isNotEmpty() } } }

    private val answer = listOf(
        CreateConversationAndRespondResponseChunk(conversation = Conversation(conversation_id = "c1")),
        CreateConversationAndRespondResponseChunk(response = AddResponseResponse(user_response = Response(response_id = "u1", message = "Hello?"))),
        CreateConversationAndRespondResponseChunk(response = AddResponseResponse(token = "Hi", response_id = "m1")),
        CreateConversationAndRespondResponseChunk(response = AddResponseResponse(token = " there", response_id = "m1")),
        CreateConversationAndRespondResponseChunk(response = AddResponseResponse(follow_up_suggestions = FollowUpSuggestions(listOf(Suggestion("Tell me more"))))),
        CreateConversationAndRespondResponseChunk(response = AddResponseResponse(model_response = Response(response_id = "m1", message = "Hi there", parent_response_id = "u1"))),
    )

    @Test
    fun aMessageIsSentAndItsAnswerStreamedIn() {
        val chat = chat(ChatGrpc(streaming = { path, _ -> check(path == "/pellevo.Chat/CreateConversationAndRespond") { path }; answer }))

        chat.sendMessage("Hello?")
        val state = chat.awaitIdle()

        // The user's bubble is replaced by the server's echo; the streamed tokens end as the model's answer.
        val item = state.messages.single()
        assertEquals("u1", item.userMessage.id)
        assertEquals("Hi there", item.agentMessage!!.message)
        assertEquals("m1", item.agentMessage!!.id)
        assertEquals("c1", state.conversationId!!.id)
        assertEquals("m1", state.responseId)
        assertEquals(setOf(ChatSuggestion("Tell me more")), state.suggestions)
        assertFalse(state.isWaitingForResponse)
    }

    @Test
    fun regenerateAsksAgainFromTheUsersMessage() {
        val grpc = ChatGrpc(streaming = { path, _ ->
            if (path == "/pellevo.Chat/CreateConversationAndRespond") answer
            else listOf(AddResponseResponse(model_response = Response(response_id = "m2", message = "Hello!", parent_response_id = "u1")))
        })
        val chat = chat(grpc)
        chat.sendMessage("Hello?")
        chat.awaitIdle()

        chat.regenerate()
        val state = runBlocking { withTimeout(20_000) { chat.readOnlyState.first { it.messages.singleOrNull()?.agentMessage?.id == "m2" } } }

        assertEquals("Hello!", state.messages.single().agentMessage!!.message)
        val request = grpc.requests.filterIsInstance<AddResponseRequest>().single()
        assertEquals("c1", request.conversation_id)
        assertEquals("u1", request.parent_response_id)
    }

    @Test
    fun stopAsksTheServiceToStopTheConversationsAnswers() {
        val grpc = ChatGrpc(
            unary = { path, _ -> check(path == "/pellevo.Chat/StopConversationInflightResponses") { path }; Unit },
            streaming = { _, _ -> answer },
        )
        val chat = chat(grpc)
        chat.sendMessage("Hello?")
        chat.awaitIdle()

        runBlocking { chat.stopInFlightCoroutine() }

        assertEquals("c1", grpc.requests.filterIsInstance<StopConversationInflightResponsesRequest>().single().conversation_id)
    }

    @Test
    fun sharingOpensTheShareSheetWithTheConversationsLink() {
        val chat = chat(ChatGrpc(unary = { path, _ ->
            when (path) {
                "/pellevo.Chat/GetConversation" -> GetConversationResponse(conversation = Conversation(conversation_id = "c1", title = "Greeting"))
                "/pellevo.Chat/ShareConversation" -> ShareConversationResponse("s1")
                else -> error(path)
            }
        }))

        runBlocking { chat.shareConversationCoroutine("c1", "chat") }

        assertEquals(OpenShareSheet("https://chat.example/share/s1", "Greeting"), runBlocking { chat.eventChannel.receive() })
    }

    @Test
    fun failuresOfferUpgradeForTheMessageLimitAndRetryOtherwise() {
        var status = GrpcStatus.RESOURCE_EXHAUSTED
        val chat = chat(ChatGrpc(streaming = { _, _ -> throw GrpcException(status, "no", null) }))
        for ((failure, action) in listOf(GrpcStatus.RESOURCE_EXHAUSTED to ErrorAction.UPGRADE, GrpcStatus.UNAVAILABLE to ErrorAction.RETRY)) {
            status = failure
            chat.sendMessage("Hello?")
            val state = chat.awaitIdle()

            // The error sits under the user's message, with the action the failure calls for.
            assertEquals(action, state.messages.last().errorContent!!.action)
        }
    }
}
