/*
 * Tests ChatViewModel built through ChatViewModelFactory with real repositories over a ChatGrpc
 * that scripts the chat service. Streaming calls return a list of chunks or throw, unary calls
 * return one response, and every request is recorded. The chat helper wires the conversation
 * repository, image processor and uploader from a fresh ChatFixture, and awaitIdle waits for the
 * first state that has messages and is not streaming. The shared answer script creates
 * conversation c1, echoes the user's message as u1, streams two tokens for m1, sends a suggestion
 * and ends with the full model response. Other tests splice their own chunks after its first two.
 */
package chat

import app.capture.AttachmentUploader
import app.conversations.ConversationHistoryEvents
import app.grok.conversation.GrokConversationRepoFactory
import app.grok.conversation.ShareLinkRepository
import app.providers.DefaultDispatcherProvider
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
import pellevo.ImageAttachmentInfo
import pellevo.StreamingImageGenerationResponse
import pellevo.ShareConversationResponse
import pellevo.Response
import pellevo.ResponseStep
import pellevo.StopConversationInflightResponsesRequest
import pellevo.Suggestion
import pellevo.WebSearchResult
import pellevo.WebSearchResults
import settings.GrokSettings
import testing.ChatFixture
import testing.ChatGrpc

/** The chat's view model as ChatViewModelFactory builds it (AppComponent2's chatViewModelFactoryProvider), over a scripted chat service. */
@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    /**
     * Each call builds a new ChatFixture, so tests share no scope, preferences or analytics.
     */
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
            Provider { ActiveConversationState() }, DefaultDispatcherProvider(),
        ).get()
    }

    /**
     * Waits at most 20 s; states with no messages or still streaming are skipped, so the state
     * right after sending does not end the wait.
     */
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
        // The check fails the stream if sending a first message calls any method other than
        // CreateConversationAndRespond.
        val chat = chat(ChatGrpc(streaming = { path, _ -> check(path == "/pellevo.Chat/CreateConversationAndRespond") { path }; answer }))

        chat.sendMessage("Hello?")
        val state = chat.awaitIdle()

        // The user's bubble is replaced by the server's echo; the streamed tokens end as the model's answer.
        val item = state.messages.single()
        // One item holds both bubbles: u1 from the echo and m1 from the final response, whose full
        // "Hi there" replaces the streamed tokens.
        assertEquals("u1", item.userMessage.id)
        assertEquals("Hi there", item.agentMessage!!.message)
        assertEquals("m1", item.agentMessage!!.id)
        assertEquals("c1", state.conversationId!!.id)
        // It is the app's open conversation now (analytics tags its events with it).
        assertEquals("c1", chat.chatSession.activeConversation.value!!.id)
        assertEquals("m1", state.responseId)
        // The suggestion chunk's single suggestion becomes a set holding one ChatSuggestion.
        assertEquals(setOf(ChatSuggestion("Tell me more")), state.suggestions)
        assertFalse(state.isWaitingForResponse)
    }

    @Test
    fun thinkingStepsAndSearchResultsAreShownWithTheAnswer() {
        fun chunk(response: AddResponseResponse) = CreateConversationAndRespondResponseChunk(response = response)
        val chat = chat(ChatGrpc(streaming = { _, _ ->
            answer.take(2) + listOf(
                chunk(AddResponseResponse(token = "Let me think", is_thinking = true, response_id = "m1")),
                chunk(AddResponseResponse(token = "Planning", message_step_id = 1, message_tag = "header", response_id = "m1")),
                chunk(AddResponseResponse(token = """{"action":"web_search","action_input":{"query":"cats"}}""", message_step_id = 2, message_tag = "decision", response_id = "m1")),
                chunk(AddResponseResponse(web_search_results = WebSearchResults(listOf(WebSearchResult(url = "https://cats.example"))))),
                chunk(AddResponseResponse(token = "Cats", response_id = "m1")),
                chunk(AddResponseResponse(model_response = Response(response_id = "m1", message = "Cats purr.", parent_response_id = "u1"))),
            )
        }))

        chat.sendMessage("Hello?")
        val agent = chat.awaitIdle().messages.single().agentMessage!!

        // Thinking tokens go to the reasoning, the rest to the answer; a header titles a step of the deep-search panel and
        // the decision's search joins it.
        assertEquals("Let me think", agent.reasoningMessage)
        assertEquals("Cats purr.", agent.message)
        val step = agent.deepSearch!!.steps.single()
        assertEquals("Planning", step.title)
        // Only Decision items are kept from the step, and their queries must be exactly cats.
        assertEquals(listOf("cats"), step.items!!.filterIsInstance<Decision>().map { it.query })
        // The search results also stay on the agent message itself.
        assertEquals(listOf("https://cats.example"), agent.webSearchResults.map { it.url })
    }

    @Test
    fun searchResultsJoinTheirDecisionAndAStepAfterThemKeepsTheEarlierOnes() {
        fun chunk(response: AddResponseResponse) = CreateConversationAndRespondResponseChunk(response = response)
        val chat = chat(ChatGrpc(streaming = { _, _ ->
            answer.take(2) + listOf(
                chunk(AddResponseResponse(token = "Planning", message_step_id = 1, message_tag = "header", response_id = "m1")),
                chunk(AddResponseResponse(token = """{"action":"web_search","action_input":{"query":"cats"}}""", message_step_id = 2, message_tag = "decision", response_id = "m1")),
                chunk(AddResponseResponse(web_search_results = WebSearchResults(listOf(WebSearchResult(url = "https://cats.example"))))),
                chunk(AddResponseResponse(token = "Cats purr", message_step_id = 3, message_tag = "summary", response_id = "m1")),
                chunk(AddResponseResponse(model_response = Response(response_id = "m1", message = "Cats purr.", parent_response_id = "u1"))),
            )
        }))

        chat.sendMessage("Hello?")
        val step = chat.awaitIdle().messages.single().agentMessage!!.deepSearch!!.steps.single()

        assertEquals("Planning", step.title)
        assertEquals(listOf("https://cats.example"), step.items!!.filterIsInstance<Decision>().single().webSearchResults.map { it.url })
    }

    @Test
    fun aFinishedAnswersOwnStepsMakeItsDeepSearchPanel() {
        // A finished response's steps pair tags with texts by index: header Reading titles the
        // step and summary adds its line as a Summary item.
        val step = ResponseStep(tags = listOf("header", "summary"), text = listOf("Reading", "Cats purr when content."))
        val chat = chat(ChatGrpc(streaming = { _, _ ->
            answer.take(2) + CreateConversationAndRespondResponseChunk(response = AddResponseResponse(
                model_response = Response(response_id = "m1", message = "Cats purr.", parent_response_id = "u1", steps = listOf(step)),
            ))
        }))

        chat.sendMessage("Hello?")
        val panel = chat.awaitIdle().messages.single().agentMessage!!.deepSearch!!

        assertEquals("Reading", panel.steps.single().title)
        assertEquals(listOf(listOf("Cats purr when content.")), panel.steps.single().items!!.filterIsInstance<Summary>().map { it.summaryLines })
    }

    @Test
    fun generatedImagesStreamInAndAModeratedOneIsMarked() {
        // Each chunk reports one image's id, relative url, progress and moderation flag for
        // response m1.
        fun image(id: String, progress: Int, moderated: Boolean = false) = CreateConversationAndRespondResponseChunk(response = AddResponseResponse(
            response_id = "m1",
            streaming_image_generation_response = StreamingImageGenerationResponse(image_id = id, image_url = "images/$id.png", progress = progress, moderated = moderated),
        ))
        val chat = chat(ChatGrpc(streaming = { _, _ ->
            answer.take(2) + listOf(
                CreateConversationAndRespondResponseChunk(response = AddResponseResponse(image_attachment_info = ImageAttachmentInfo(2), response_id = "m1")),
                image("i1", 50), image("i1", 150), image("i2", 100, moderated = true),
                CreateConversationAndRespondResponseChunk(response = AddResponseResponse(model_response = Response(response_id = "m1", parent_response_id = "u1"))),
            )
        }))

        chat.sendMessage("Hello?")
        val item = chat.awaitIdle().messages.single()

        val agent = item.agentMessage!!
        assertEquals(ResponseType.IMAGE_RESPONSE, agent.responseType)
        // Progress past 100 counts as done; the finished image's url is on the asset host.
        assertEquals(listOf(System.getProperty("assets.cdn.url", "https://assets.cdn.example/") + "images/i1.png"), agent.generatedImageUrls)
        assertEquals("m1", agent.id)
        // The moderated image has no url and marks the row.
        assertEquals(ModeratedImage("u1"), item.moderatedImage)
    }

    @Test
    fun regenerateAsksAgainFromTheUsersMessage() {
        // Any path other than the first send gets a single answer, m2, replying to u1.
        val grpc = ChatGrpc(streaming = { path, _ ->
            if (path == "/pellevo.Chat/CreateConversationAndRespond") answer
            else listOf(AddResponseResponse(model_response = Response(response_id = "m2", message = "Hello!", parent_response_id = "u1")))
        })
        val chat = chat(grpc)
        chat.sendMessage("Hello?")
        chat.awaitIdle()

        chat.regenerate()
        // Waits until the only item's answer is m2, which shows the regenerated answer replaced m1
        // rather than being added beside it.
        val state = runBlocking { withTimeout(20_000) { chat.readOnlyState.first { it.messages.singleOrNull()?.agentMessage?.id == "m2" } } }

        assertEquals("Hello!", state.messages.single().agentMessage!!.message)
        // Exactly one AddResponseRequest is sent, to conversation c1, with the user's u1 as its
        // parent.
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

        // stopInFlightCoroutine suspends, so it runs under runBlocking; the stop request names the
        // conversation made by the earlier send, c1.
        runBlocking { chat.stopInFlightCoroutine() }

        assertEquals("c1", grpc.requests.filterIsInstance<StopConversationInflightResponsesRequest>().single().conversation_id)
    }

    @Test
    fun sharingOpensTheShareSheetWithTheConversationsLink() {
        // GetConversation supplies the title Greeting and ShareConversation the share id s1; any
        // other unary path fails the call.
        val chat = chat(ChatGrpc(unary = { path, _ ->
            when (path) {
                "/pellevo.Chat/GetConversation" -> GetConversationResponse(conversation = Conversation(conversation_id = "c1", title = "Greeting"))
                "/pellevo.Chat/ShareConversation" -> ShareConversationResponse("s1")
                else -> error(path)
            }
        }))

        runBlocking { chat.shareConversationCoroutine("c1", "chat") }

        // The share link is built from s1, and the event carrying it with the title is read from
        // eventChannel.
        assertEquals(OpenShareSheet("https://chat.example/share/s1", "Greeting"), runBlocking { chat.eventChannel.receive() })
    }

    @Test
    fun failuresOfferUpgradeForTheMessageLimitAndRetryOtherwise() {
        // The streaming lambda reads status when it is called, so changing it between rounds
        // changes the failure thrown.
        var status = GrpcStatus.RESOURCE_EXHAUSTED
        val chat = chat(ChatGrpc(streaming = { _, _ -> throw GrpcException(status, "no", null) }))
        // RESOURCE_EXHAUSTED must map to UPGRADE and UNAVAILABLE to RETRY, both sent on the same
        // view model one after the other.
        for ((failure, action) in listOf(GrpcStatus.RESOURCE_EXHAUSTED to ErrorAction.UPGRADE, GrpcStatus.UNAVAILABLE to ErrorAction.RETRY)) {
            status = failure
            chat.sendMessage("Hello?")
            val state = chat.awaitIdle()

            // The error sits under the user's message, with the action the failure calls for.
            assertEquals(action, state.messages.last().errorContent!!.action)
        }
    }

    @Test
    fun aFailureWithAPercentSignInItsMessageIsShown() {
        val chat = chat(ChatGrpc(streaming = { _, _ -> throw GrpcException(GrpcStatus.UNAVAILABLE, "100% busy", null) }))

        chat.sendMessage("Hello?")

        // A failure message containing a percent sign still ends in an error row under the user's
        // message, with RETRY.
        assertEquals(ErrorAction.RETRY, chat.awaitIdle().messages.last().errorContent!!.action)
    }
}
