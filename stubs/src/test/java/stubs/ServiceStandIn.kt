// Stand-in for the app's gRPC servers (selbetra.AuthFrontend, pellevo Chat/Media/Models/Settings/Livekit, melbedor
// Subscriptions/SystemPromptRepository/GrokTasks), for tests and the start command: a MockWebServer on 127.0.0.1 speaking
// HTTP/2 without TLS. It decodes each call with the app's Wire message classes and answers from the state it keeps in
// memory: anonymous users (their key and signed challenge checked), sessions, users, conversations and responses (an
// answer is made from the prompt and streamed; asked for streamed images, or by a prompt that asks for pictures, plain
// images made from it (the image tool's query action first); the web pages the prompt names cited, each a citation card the
// answer cites inline with a render tag; asked for a video
// of an image, that image as a one-frame video; asked for a chart, the prompt's numbers as a chartjs block; asked for a survey, a survey under the answer), share links,
// files, media posts and likes, settings, system prompts, tasks; subscriptions: none (every user is unpaid).
// Errors come back as gRPC statuses: an unknown conversation (NOT_FOUND), more messages than [messageLimit]
// (RESOURCE_EXHAUSTED), a prompt holding one of [rejectedWords] (INVALID_ARGUMENT), a wrong password or an unknown
// sign-in code (UNAUTHENTICATED). An account whose sign-in name starts with "mfa" has an authenticator: its sessions
// start pending, and StartMfaVerification sets the one-time code the authenticator shows ([mfaCode]) that
// FinishMfaVerification checks. A provider's account named by an e-mail that an e-mail account already holds gets
// that account's sign-in methods and an account token first; the token sent back signs in a new account.
// Point the app at it with the "service.url" system property.
package stubs

import anonuser.CreateAnonUserResponse
import anonuser.CreateChallengeRequest
import anonuser.CreateChallengeResponse
import app.auth.proto.Session
import app.auth.proto.SessionStatus
import app.auth.proto.SignInMethod
import app.auth.proto.User
import auth.mgmt.CreateSessionResponse
import auth.mgmt.CreateSessionV2Response
import auth.mgmt.EditUserRequest
import auth.mgmt.ExistingEmailSignInMethods
import auth.mgmt.GetAuthUrlRequest
import auth.mgmt.GetAuthUrlResponse
import auth.mgmt.ListMfaDevicesResponse
import auth.mgmt.MfaDevice
import auth.mgmt.MfaDeviceType
import auth.mgmt.OtpVerification
import auth.mgmt.SetBirthDateRequest
import auth.mgmt.StartMfaVerificationRequest
import auth.mgmt.StartMfaVerificationResponse
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import fr.acinq.secp256k1.Secp256k1
import java.security.MessageDigest
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import melbedor.Content
import melbedor.CreateSystemPromptRequest
import melbedor.CreateTaskRequest
import melbedor.CreateTaskScheduleRequest
import melbedor.DeleteSystemPromptRequest
import melbedor.GetGoogleObfuscatedIdResponse
import melbedor.GetSubscriptionsResponse
import melbedor.GetSystemPromptRequest
import melbedor.GetUserTasksRequest
import melbedor.ListSystemPromptsRequest
import melbedor.ListSystemPromptsResponse
import melbedor.PauseTaskScheduleRequest
import melbedor.SystemPrompt
import melbedor.Task
import melbedor.TaskCadence
import melbedor.TaskResult
import melbedor.TaskResultStatus
import melbedor.TaskResults
import melbedor.TaskSchedule
import melbedor.TaskWithSchedule
import melbedor.UpdateSystemPromptRequest
import melbedor.UserTasksWithUnreadResults
import melbedor.getTaskResultsRequest
import okhttp3.Headers.Companion.headersOf
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Protocol
import okhttp3.internal.http2.Http2Stream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.internal.duplex.DuplexResponseBody
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.buffer
import pellevo.AddMobileDeviceNotificationTokenRequest
import pellevo.AddResponseRequest
import pellevo.AddResponseResponse
import pellevo.CardAttachment
import pellevo.Conversation
import pellevo.CreateConversationAndRespondRequest
import pellevo.CreateConversationAndRespondResponseChunk
import pellevo.CreateConversationRequest
import pellevo.CreateMediaPostRequest
import pellevo.CreateMediaPostResponse
import pellevo.CreateTokenRequest
import pellevo.CreateTokenResponse
import pellevo.DeleteConversationRequest
import pellevo.DeleteShareLinkRequest
import pellevo.FileMetadata
import pellevo.CloneConversationRequest
import pellevo.GetConversationRequest
import pellevo.GetConversationResponse
import pellevo.GetShareLinkRequest
import pellevo.GetShareLinkResponse
import pellevo.GetFileMetadataRequest
import pellevo.GetMediaPostRequest
import pellevo.GetMediaPostResponse
import pellevo.GetModelsRequest
import pellevo.GetModelsResponse
import pellevo.ImageAttachmentInfo
import pellevo.ImageDimensions
import pellevo.ImageGeneration
import pellevo.QueryAction
import pellevo.LikeMediaPostRequest
import pellevo.LikeMediaPostResponse
import pellevo.ListConversationsRequest
import pellevo.ListConversationsResponse
import pellevo.ListImageGenerationsResponse
import pellevo.ListMediaPostsRequest
import pellevo.ListMediaPostsResponse
import pellevo.ListResponsesRequest
import pellevo.ListResponsesResponse
import pellevo.InflightResponse
import pellevo.ReconnectResponseRequest
import pellevo.ReconnectResponseResponse
import pellevo.ResponseStatus
import pellevo.ListShareLinkSummariesResponse
import pellevo.ListShareLinksRequest
import pellevo.ListSoftDeletedConversationsRequest
import pellevo.ListSoftDeletedConversationsResponse
import pellevo.MediaPost
import pellevo.MediaPostSource
import pellevo.MediaPostType
import pellevo.ModelDescription
import pellevo.Response
import pellevo.RestoreSoftDeletedConversationRequest
import pellevo.SetUserSettingsRequest
import pellevo.ShareConversationRequest
import pellevo.ShareConversationResponse
import pellevo.ShareLinkSummary
import pellevo.SoftDeleteConversationRequest
import pellevo.StopConversationInflightResponsesRequest
import pellevo.StreamingImageGenerationResponse
import pellevo.StreamingVideoGenerationResponse
import pellevo.Survey
import pellevo.SurveyElement
import pellevo.TextBox
import pellevo.UnlikeMediaPostRequest
import pellevo.UnlikeMediaPostResponse
import pellevo.UpdateConversationRequest
import pellevo.UploadFileRequest
import pellevo.UpscaleVideoRequest
import pellevo.UpscaleVideoResponse
import pellevo.UserInteractionStatus
import pellevo.UserSettings
import pellevo.WebSearchResult
import pellevo.WebSearchResults
import pellevo.XPost
import pellevo.XSearchResults
import selbetra.CreateAnonUserRequest
import selbetra.CreateSessionRequest

class ServiceStandIn {
    /** A gRPC error the stand-in answers with (grpc-status [code], grpc-message [message]). */
    class Status(val code: Int, message: String) : Exception(message)

    class Caller(val userId: String, val anonymous: Boolean)

    private class AnonUser(val key: ByteString, var challenge: ByteString = ByteString.EMPTY)
    private class Conv(val id: String, val owner: String, var title: String, val created: Instant, val prompt: String) {
        var starred = false
        var deleted = false
        var modified: Instant = created
        val responses = mutableListOf<Response>()
        fun message() = Conversation(id, title, starred, created, modified)
    }

    @Volatile var messageLimit = Int.MAX_VALUE
    /** While set, an answer stops after its first token and stays in flight: ReconnectResponse streams the rest. */
    @Volatile var holdAnswers = false
    /** While set, an answer waits for it to count down before anything of it is sent: the app's stream stays open meanwhile. */
    @Volatile var answersHeld: java.util.concurrent.CountDownLatch? = null
    private class Pending(val conv: Conv, val info: InflightResponse, val reply: Response, val rest: List<AddResponseResponse>)
    private val inflight = ConcurrentHashMap<String, Pending>() // model response id -> the answer still in flight
    val rejectedWords: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The model catalogue the Models service offers. */
    val models = mutableListOf(ModelDescription("standin-fast", "Fast", "Quick answers"), ModelDescription("standin-expert", "Expert", "Longer answers"))
    /** Every prompt sent to the chat service, in order (the typeahead stand-in completes from them). */
    val prompts: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    /** Media made or received here, by the relative path the servers name (WebStandIn serves it as the asset host). */
    val media: MutableMap<String, ByteArray> = ConcurrentHashMap()
    /** Every call's path with its headers, in order. */
    val calls: MutableList<Pair<String, okhttp3.Headers>> = java.util.concurrent.CopyOnWriteArrayList()

    /** The sign-in page the auth URLs lead to (StandIns points it at WebStandIn's /oauth/authorize). */
    @Volatile var signInPage = "http://127.0.0.1/oauth/authorize"
    private val oauthFlows = ConcurrentHashMap.newKeySet<String>() // the oauth2 cookies GetAuthUrl gave out
    private val oauthCodes = ConcurrentHashMap<String, Pair<String, String>>() // code -> (oauth2 cookie, account)
    private val oauthDataTokens = ConcurrentHashMap<String, String>() // account token -> the provider's account it names
    private val emailCodes = ConcurrentHashMap<String, String>() // the e-mail sign-in page's one-time code -> user id
    private val anonUsers = ConcurrentHashMap<String, AnonUser>()
    private val sessions = ConcurrentHashMap<String, String>() // cookie -> user id
    private val users = ConcurrentHashMap<String, User>()
    private val passwords = ConcurrentHashMap<String, Pair<String, String>>() // email -> (password, user id)
    private val mfaCodes = ConcurrentHashMap<String, String>() // user with an authenticator -> its current code ("" for none)
    private val conversations = ConcurrentHashMap<String, Conv>()
    private val shareLinks = ConcurrentHashMap<String, ShareLinkSummary>()
    private val shareOwners = ConcurrentHashMap<String, String>()
    private val files = ConcurrentHashMap<String, Pair<String, UploadFileRequest>>()
    private val posts = ConcurrentHashMap<String, MediaPost>()
    private val likes = ConcurrentHashMap<String, MutableSet<String>>() // user -> liked post ids
    private val settings = ConcurrentHashMap<String, UserSettings>()
    private val systemPrompts = ConcurrentHashMap<String, Pair<String, SystemPrompt>>()
    private val tasks = ConcurrentHashMap<String, Pair<String, TaskWithSchedule>>()
    private val taskResults = ConcurrentHashMap<String, MutableList<TaskResult>>() // task id -> its results, newest first
    private val resultsPage = 5
    private val sent = ConcurrentHashMap<String, Int>()
    private val handlers = HashMap<String, (ByteString, Lazy<Caller?>) -> List<Any?>>()

    val server = MockWebServer().apply {
        protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE)
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)

            // Duplex: the server hands each call's stream to [reply] instead of reading the whole request first.
            override fun peek(): MockResponse = MockResponse().setBody(object : DuplexResponseBody {
                override fun onRequest(request: RecordedRequest, http2Stream: Http2Stream) = Unit
            })
        }
    }

    /** Starts on 127.0.0.1 and returns the base URL ("http://127.0.0.1:PORT/"). */
    fun start(): String {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        return server.url("/").toString()
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val path = request.path ?: ""
        calls += path to request.headers
        return MockResponse().removeHeader("Content-Length").setHeader("content-type", "application/grpc")
            .setBody(object : DuplexResponseBody {
                override fun onRequest(request: RecordedRequest, http2Stream: Http2Stream) = reply(path, request, http2Stream)
            })
    }

    /**
     * Reads the call's one request message and answers it, each message as it is made, then the status as trailers.
     * It answers without waiting for the client to close its side: Wire's request pipe sometimes never sends that.
     */
    private fun reply(path: String, request: RecordedRequest, stream: Http2Stream) {
        val (messages, status) = try {
            val handler = handlers[path] ?: throw Status(12, "unknown method $path")
            val source = stream.getSource().buffer()
            // The compressed-flag byte is read and set aside: every request is taken as
            // uncompressed, where gRPC lets a message flagged 1 be compressed with the
            // grpc-encoding its headers name.
            source.readByte()
            // A client-streaming or bidirectional gRPC call would send further messages, which are
            // left unread here.
            handler(source.readByteString(source.readInt().toLong()), lazy { caller(request) }) to headersOf("grpc-status", "0")
        } catch (status: Status) {
            // grpc-message carries the text as it is, not percent-encoded as gRPC asks for that
            // trailer.
            emptyList<Any?>() to headersOf("grpc-status", status.code.toString(), "grpc-message", status.message ?: "")
        }
        stream.enqueueTrailers(status)
        stream.getSink().buffer().use { sink ->
            for (message in messages) {
                // A handler result that is no Wire message, such as Unit or a Boolean, goes out as
                // an empty message, which protobuf decodes as the response type with every field
                // at its default.
                val bytes = if (message is Message<*, *>) message.encodeByteString() else ByteString.EMPTY
                sink.writeByte(0).writeInt(bytes.size).write(bytes).flush()
            }
        }
    }

    /** The user the request's headers stand for: an anonymous user whose signed challenge checks, or a session cookie. */
    private fun caller(request: RecordedRequest): Caller? {
        val anonId = request.getHeader("x-anon-user-id")
        if (anonId != null) {
            val user = anonUsers[anonId] ?: throw Status(16, "unknown anonymous user")
            val challenge = request.getHeader("x-challenge").orEmpty()
            val signature = ByteString.of(*java.util.Base64.getDecoder().decode(request.getHeader("x-signature").orEmpty()))
            val hash = MessageDigest.getInstance("SHA-256").digest(java.util.Base64.getDecoder().decode(challenge))
            if (challenge != user.challenge.base64() || !Secp256k1.verify(signature.toByteArray(), hash, user.key.toByteArray())) {
                throw Status(16, "bad anonymous signature")
            }
            return Caller(anonId, true)
        }
        val cookie = request.getHeader("Cookie") ?: return null
        val token = cookie.split(";").map { it.trim() }.firstOrNull { it.startsWith("sso=") }?.removePrefix("sso=")
        return sessions[token]?.let { Caller(it, false) } ?: throw Status(16, "unknown session")
    }

    private fun <Q : Any> unary(path: String, adapter: ProtoAdapter<Q>, handler: (Q, Lazy<Caller?>) -> Any?) {
        handlers[path] = { message, caller -> listOf(handler(adapter.decode(message), caller)) }
    }

    private fun <Q : Any> streaming(path: String, adapter: ProtoAdapter<Q>, handler: (Q, Lazy<Caller?>) -> List<Any>) {
        handlers[path] = { message, caller -> handler(adapter.decode(message), caller) }
    }

    private fun signedIn(caller: Lazy<Caller?>): Caller = caller.value ?: throw Status(16, "no credentials")
    /** The caller's uploaded file [id]: its owner and upload. */
    private fun file(id: String, caller: Caller?): Pair<String, UploadFileRequest> =
        files[id]?.takeIf { it.first == caller?.userId } ?: throw Status(5, "file not found")
    private fun newId() = UUID.randomUUID().toString()
    private fun shared(shareLinkId: String): Conv =
        shareLinks[shareLinkId]?.let { conversations[it.conversation_id] } ?: throw Status(5, "share link not found")
    private fun conversation(id: String, caller: Lazy<Caller?>): Conv =
        conversations[id]?.takeIf { it.owner == signedIn(caller).userId } ?: throw Status(5, "conversation not found: $id")

    /**
     * Checks the limit and the rejected words, then answers [prompt] in [conv]: the user response, then either the answer's
     * tokens or, when the request asks for streamed images, [images] images made from the prompt (sized as the first image
     * it edits, else 512 px square), then the model response. An empty prompt whose parent is the user's message asks for
     * that message's answer again: no new user response. The answer names the uploaded [files] it was sent with.
     */
    private fun respond(conv: Conv, prompt: String, parentId: String?, model: String, caller: Caller, images: Int = 0,
                        edits: List<String> = emptyList(), files: List<String> = emptyList()): List<AddResponseResponse> {
        answersHeld?.await()
        if (rejectedWords.any { prompt.contains(it, ignoreCase = true) }) throw Status(3, "grok:content-moderated")
        if (sent.merge(caller.userId, 1, Int::plus)!! > messageLimit) throw Status(8, "too many messages")
        val regenerated = conv.responses.firstOrNull { prompt.isEmpty() && it.response_id == parentId && it.sender == "human" }
        prompts += prompt
        val now = Instant.now()
        val user = regenerated ?: Response(response_id = newId(), message = prompt, sender = "human", create_time = now,
            parent_response_id = parentId ?: conv.responses.lastOrNull()?.response_id, query = prompt, model = model, image_edit_uris = edits,
            file_attachments = files)
        val names = user.file_attachments.map { id -> file(id, caller).second.fileName }
        val modelId = newId()
        // The web addresses the prompt names are the pages the answer cites, each titled by its host.
        val cited = Regex("https?://[^\\s]+").findAll(user.message).map { WebSearchResult(it.value, java.net.URI(it.value).host ?: it.value) }.toList()
        // Each cited page is a citation card of the answer, cited inline by a render tag after the answer's sentence.
        val cards = if (images > 0) emptyMap() else cited.associate { newId() to it.url }
        val answer = (if (images > 0) "Here are $images images of: ${user.message}" else "You asked: ${user.message}") +
            cards.keys.joinToString("") { "<grok:render type=\"render_inline_citation\" citation_id=\"$it\"/>" } +
            (if (names.isEmpty()) "" else " (with ${names.joinToString()})") + chart(user.message)
        // A post's address among them (<host>/<user>/status/<id>) is also cited as that post, by that user, its text the prompt.
        val citedPosts = cited.mapNotNull { Regex("^https?://[^/]+/(\\w+)/status/(\\d+)").find(it.url) }
            .map { XPost(username = it.groupValues[1], name = it.groupValues[1], text = user.message, create_time = now, post_id = it.groupValues[2]) }
        val stream = if (regenerated != null) mutableListOf() else mutableListOf(AddResponseResponse(user_response = user, response_id = user.response_id))
        val paths = mutableListOf<String>()
        if (images > 0) {
            val source = edits.firstNotNullOfOrNull { uri -> media[uri.substringAfter("://").substringAfter('/', uri).trimStart('/')] ?: media[uri] }
                ?.let { javax.imageio.ImageIO.read(it.inputStream()) }
            val (width, height) = (source?.width ?: 512) to (source?.height ?: 512)
            stream += AddResponseResponse(response_id = modelId) // the app opens the edit's result on the model response's id first
            stream += AddResponseResponse(query_action = QueryAction("aurora"), response_id = modelId)
            stream += AddResponseResponse(image_attachment_info = ImageAttachmentInfo(images), response_id = modelId)
            stream += AddResponseResponse(image_dimensions = ImageDimensions(width, height), response_id = modelId)
            repeat(images) { index ->
                val id = newId()
                val path = "images/$id.png"
                media[path] = solidPng(prompt, index, width, height)
                posts[id] = MediaPost(id = id, create_time = now, prompt = prompt, media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE,
                    media_url = assetUrl(path), conversation_id = conv.id)
                paths += path
                for (progress in listOf(50, 100)) stream += AddResponseResponse(response_id = modelId, streaming_image_generation_response =
                    StreamingImageGenerationResponse(image_id = id, image_url = path, progress = progress, image_index = index))
            }
        } else {
            if (cited.isNotEmpty()) stream += AddResponseResponse(web_search_results = WebSearchResults(cited), response_id = modelId)
            stream += cards.map { (id, url) -> AddResponseResponse(card_attachment = CardAttachment(citationCard(id, url)), response_id = modelId) }
            if (citedPosts.isNotEmpty()) stream += AddResponseResponse(x_search_results = XSearchResults(citedPosts), response_id = modelId)
            // A prompt that asks to think gets the model's thinking before its answer: it browses each page the prompt names
            // (a tool usage card of the page, in its thinking).
            val browsed = cited.map { "\n<xai:tool_usage_card xai:tool_usage_card_id=\"${newId()}\" xai:tool_name=\"browse_page\">\n{\"url\":\"${it.url}\"}\n</xai:tool_usage_card>\n" }
            if (Regex("\\bthink\\b", RegexOption.IGNORE_CASE).containsMatchIn(user.message)) stream += (listOf("Weighing", " it") + browsed).map {
                AddResponseResponse(token = it, is_thinking = true, response_id = modelId) }
            stream += answer.split(" ").mapIndexed { i, word -> AddResponseResponse(token = if (i == 0) word else " $word", response_id = modelId) }
            // A prompt that asks for a survey gets one under its answer: two text boxes (the only elements with fields on the wire).
            if (Regex("\\bsurvey\\b", RegexOption.IGNORE_CASE).containsMatchIn(user.message)) stream += AddResponseResponse(response_id = modelId,
                survey = Survey("How was this answer?", "chat_answer_survey", listOf("useful" to "What was useful?", "missing" to "What was missing?")
                    .map { (id, placeholder) -> SurveyElement(text_box = TextBox(id, placeholder)) }))
        }
        val reply = Response(response_id = modelId, message = answer, sender = "assistant", create_time = now,
            parent_response_id = user.response_id, model = model, generated_image_urls = paths, web_search_results = cited,
            xposts = citedPosts, card_attachments_json = cards.map { (id, url) -> citationCard(id, url) })
        if (regenerated == null) conv.responses += user
        conv.modified = now
        val all = stream + AddResponseResponse(model_response = reply, response_id = modelId)
        if (holdAnswers) {
            val sent = if (regenerated != null) 1 else 2 // the user response and the first token
            inflight[modelId] = Pending(conv, InflightResponse(modelId, ResponseStatus.RESPONSE_STATUS_ACTIVE, now, user.response_id), reply, all.drop(sent))
            return all.take(sent)
        }
        conv.responses += reply
        return all
    }

    /**
     * A video made from the image at [imageUri] (asked with a "mode" in the response metadata): progress at 0, 50 and
     * 100 percent, then the video's URL. No encoder runs here, so the video is one still frame, the image itself; a
     * prompt holding one of [rejectedWords] is answered as moderated.
     */
    private fun video(conv: Conv, prompt: String, imageUri: String, mode: String): List<AddResponseResponse> {
        val id = newId()
        val modelId = newId()
        fun chunk(progress: Int, url: String? = null, moderated: Boolean? = null) = AddResponseResponse(response_id = modelId,
            streaming_video_generation_response = StreamingVideoGenerationResponse(video_id = id, progress = progress, video_url = url,
                video_prompt = prompt, image_reference = imageUri, moderated = moderated, mode = mode, model_name = "standin-video"))
        if (rejectedWords.any { prompt.contains(it, ignoreCase = true) }) return listOf(chunk(0), chunk(100, moderated = true))
        val path = "videos/$id.mp4"
        // The bytes kept under the .mp4 path are the image file unchanged (a PNG when solidPng
        // makes it), not an MP4 container.
        media[path] = media[imageUri.substringAfter("://").substringAfter('/', imageUri).trimStart('/')] ?: solidPng(prompt, 0, 512, 512)
        posts[id] = MediaPost(id = id, create_time = Instant.now(), prompt = prompt, media_type = MediaPostType.MEDIA_POST_TYPE_VIDEO,
            media_url = assetUrl(path), conversation_id = conv.id)
        return listOf(chunk(0), chunk(50), chunk(100, path))
    }

    /** A citation card's JSON: the card [id] the answer's render tag names, the cited page's [url]. */
    private fun citationCard(id: String, url: String) = "{\"id\":\"$id\",\"type\":\"citation_card\",\"url\":\"$url\"}"

    /** A prompt that asks for a chart gets the numbers it names as a bar chart: a chartjs block under the answer. */
    private fun chart(prompt: String): String {
        val values = Regex("-?\\d+(\\.\\d+)?").findAll(prompt).map { it.value }.toList()
        if (!Regex("\\bchart\\b", RegexOption.IGNORE_CASE).containsMatchIn(prompt) || values.isEmpty()) return ""
        val labels = values.indices.joinToString(",") { "\"${it + 1}\"" }
        return "\n\n```chartjs\n{\"type\":\"bar\",\"data\":{\"labels\":[$labels],\"datasets\":[{\"label\":\"values\",\"data\":[${values.joinToString(",")}]}]}}\n```"
    }

    /** Streamed images asked for: [count], 1 by default; else a prompt that asks for pictures ("draw", "image of" ...) gets two from the image tool. */
    private fun imageCount(streamed: Boolean, count: Int?, prompt: String) =
        if (streamed) count ?: 1 else if (Regex("\\b(draw|(image|picture)s? of)\\b", RegexOption.IGNORE_CASE).containsMatchIn(prompt)) 2 else 0

    private fun newSession(userId: String, status: SessionStatus = SessionStatus.SESSION_STATUS_CONFIRMED): CreateSessionV2Response {
        val cookie = newId()
        sessions[cookie] = userId
        val session = Session(newId(), userId, Instant.now(), null, status, "", null, null, null, "", null, null, null, false,
            SignInMethod.SIGN_IN_METHOD_UNSPECIFIED, ByteString.EMPTY)
        return CreateSessionV2Response(CreateSessionResponse(session, cookie, emptyList(), ByteString.EMPTY), null, ByteString.EMPTY)
    }

    private fun userOf(caller: Lazy<Caller?>): User {
        val id = signedIn(caller).userId
        return users[id] ?: throw Status(5, "user not found")
    }

    init {
        // Auth: anonymous users, sessions, profile.
        unary("/selbetra.AuthFrontend/CreateAnonUser", CreateAnonUserRequest.ADAPTER) { req, _ ->
            if (req.user_public_key.size != 33 && req.user_public_key.size != 65) throw Status(3, "bad public key")
            val id = newId()
            anonUsers[id] = AnonUser(req.user_public_key)
            CreateAnonUserResponse(id)
        }
        unary("/selbetra.AuthFrontend/CreateAnonUserChallenge", CreateChallengeRequest.ADAPTER) { req, _ ->
            val user = anonUsers[req.anon_user_id] ?: throw Status(5, "unknown anonymous user")
            user.challenge = newId().encodeUtf8()
            // The expiry is only reported: caller accepts the latest challenge whenever it comes,
            // and a new challenge replaces it.
            CreateChallengeResponse(user.challenge, Instant.now().plusSeconds(23 * 3600))
        }
        unary("/selbetra.AuthFrontend/CreateSessionV2", CreateSessionRequest.ADAPTER) { req, _ ->
            val credentials = req.credentials ?: throw Status(3, "no credentials")
            val email = credentials.emailAndPassword
            val workos = credentials.workos
            val userId = when {
                email != null -> {
                    val known = passwords.getOrPut(email.email) { email.clearTextPassword to newId() }
                    if (known.first != email.clearTextPassword) throw Status(16, "wrong email or password")
                    users.getOrPut(known.second) { User(userId = known.second, email = email.email, createTime = Instant.now()) }.userId
                }
                // The e-mail sign-in page's code (the login link's code without a state) names the account signed in there.
                workos != null -> emailCodes.remove(workos.code) ?: throw Status(16, "unknown sign-in code")
                // The sign-in providers are not rebuilt: an OAuth code names the account the sign-in page gave it, an id token itself.
                else -> {
                    val oauth = credentials.oauth
                    // An account token: the user chose a new account for the provider's account it names.
                    val chosen = credentials.oauthDataToken?.let { oauthDataTokens.remove(it.oauthDataToken) ?: throw Status(16, "unknown account token") }
                    val account = chosen ?: if (oauth != null) {
                        val (cookie, account) = oauthCodes.remove(oauth.code) ?: throw Status(16, "unknown sign-in code")
                        if (cookie != oauth.oauth2_cookie) throw Status(16, "sign-in code of another flow")
                        account
                    } else credentials.idToken?.token ?: throw Status(3, "unsupported credentials")
                    val id = "user-" + account.encodeUtf8().sha256().hex().take(12)
                    // A provider's account new here whose e-mail an e-mail account holds: the user chooses that one or a new one.
                    if (chosen == null && !users.containsKey(id) && passwords.containsKey(account)) {
                        val token = newId().also { oauthDataTokens[it] = account }
                        return@unary CreateSessionV2Response(null, ExistingEmailSignInMethods(listOf(SignInMethod.SIGN_IN_METHOD_EMAIL), token, emptyList(), ByteString.EMPTY), ByteString.EMPTY)
                    }
                    if (account.startsWith("mfa")) mfaCodes.putIfAbsent(id, "")
                    users.getOrPut(id) { User(userId = id, createTime = Instant.now()) }.userId
                }
            }
            newSession(userId, if (mfaCodes.containsKey(userId)) SessionStatus.SESSION_STATUS_PENDING else SessionStatus.SESSION_STATUS_CONFIRMED)
        }
        unary("/selbetra.AuthFrontend/GetAuthUrl", GetAuthUrlRequest.ADAPTER) { req, _ ->
            val cookie = newId().also { oauthFlows += it }
            GetAuthUrlResponse(signInPage.toHttpUrl().newBuilder().addQueryParameter("flow", cookie).addQueryParameter("redirect_uri", req.redirect_uri)
                .addQueryParameter("state", req.state).build().toString(), cookie)
        }
        unary("/selbetra.AuthFrontend/GetUser", ProtoAdapter.EMPTY) { _, caller -> userOf(caller) }
        unary("/selbetra.AuthFrontend/EditUser", EditUserRequest.ADAPTER) { req, caller ->
            val old = userOf(caller)
            val new = req.user ?: throw Status(3, "no user")
            val paths = req.field_mask?.paths.orEmpty()
            fun <T> pick(path: String, mine: T, theirs: T) = if (path in paths) theirs else mine
            User(userId = old.userId, createTime = old.createTime, email = old.email, birthDate = old.birthDate,
                givenName = pick("given_name", old.givenName, new.givenName), familyName = pick("family_name", old.familyName, new.familyName),
                profileImage = pick("profile_image", old.profileImage, new.profileImage)).also { users[old.userId] = it }
        }
        unary("/selbetra.AuthFrontend/SetBirthDate", SetBirthDateRequest.ADAPTER) { req, caller ->
            val old = userOf(caller)
            users[old.userId] = User(userId = old.userId, createTime = old.createTime, email = old.email, givenName = old.givenName,
                familyName = old.familyName, profileImage = old.profileImage, birthDate = req.birth_date)
        }
        unary("/selbetra.AuthFrontend/ListMfaDevices", ProtoAdapter.EMPTY) { _, caller ->
            val id = userOf(caller).userId
            ListMfaDevicesResponse(if (mfaCodes.containsKey(id)) listOf(MfaDevice("totp-$id", "Authenticator", MfaDeviceType.MFA_DEVICE_TYPE_TOTP, "", null, null, ByteString.EMPTY)) else emptyList())
        }
        unary("/selbetra.AuthFrontend/StartMfaVerification", StartMfaVerificationRequest.ADAPTER) { req, caller ->
            val id = userOf(caller).userId
            if (!mfaCodes.containsKey(id) || req.multi_factor_device_id != "totp-$id") throw Status(5, "unknown device")
            // The code is six random digits kept until FinishMfaVerification, not derived from a
            // shared secret and the current time as a TOTP authenticator's code is.
            mfaCodes[id] = "%06d".format(java.security.SecureRandom().nextInt(1_000_000))
            StartMfaVerificationResponse()
        }
        unary("/selbetra.AuthFrontend/FinishMfaVerification", OtpVerification.ADAPTER) { req, caller ->
            val id = userOf(caller).userId
            if (mfaCodes[id].isNullOrEmpty() || req.otp != mfaCodes[id]) throw Status(16, "wrong verification code")
            mfaCodes[id] = ""
        }
        unary("/selbetra.AuthFrontend/RefreshXSubscriptionStatus", ProtoAdapter.EMPTY) { _, caller -> userOf(caller); Unit }
        unary("/selbetra.AuthFrontend/SoftDeleteUser", ProtoAdapter.EMPTY) { _, caller ->
            val id = userOf(caller).userId
            users.remove(id); sessions.values.removeAll { it == id }; Unit
        }

        // Chat.
        unary("/pellevo.Chat/CreateConversation", CreateConversationRequest.ADAPTER) { req, caller ->
            val add = req.add_response_request
            Conv(newId(), signedIn(caller).userId, add?.message?.take(40).orEmpty(), Instant.now(), add?.message.orEmpty())
                .also { conversations[it.id] = it }.message()
        }
        streaming("/pellevo.Chat/AddResponse", AddResponseRequest.ADAPTER) { req, caller ->
            respond(conversation(req.conversation_id, caller), req.message, req.parent_response_id.ifEmpty { null }, req.model_name, signedIn(caller),
                imageCount(req.enable_image_generation && req.enable_image_streaming, req.image_generation_count, req.message), listOfNotNull(req.image_edit_uri) + req.image_edit_uris,
                req.file_attachments)
        }
        streaming("/pellevo.Chat/CreateConversationAndRespond", CreateConversationAndRespondRequest.ADAPTER) { req, caller ->
            val conv = Conv(newId(), signedIn(caller).userId, req.message.take(40), Instant.now(), req.message)
            val mode = req.response_metadata?.get("mode") as? String
            val answer = if (mode != null && req.image_edit_uri != null) video(conv, req.message, req.image_edit_uri!!, mode) else respond(conv, req.message, null, req.model_name, signedIn(caller),
                imageCount(req.enable_image_generation && req.enable_image_streaming, req.image_generation_count, req.message), listOfNotNull(req.image_edit_uri) + req.image_edit_uris,
                req.file_attachments)
            conversations[conv.id] = conv
            listOf(CreateConversationAndRespondResponseChunk(conversation = conv.message())) +
                answer.map { CreateConversationAndRespondResponseChunk(response = it) }
        }
        unary("/pellevo.Chat/GetConversation", GetConversationRequest.ADAPTER) { req, caller ->
            GetConversationResponse(conversation(req.conversation_id, caller).message())
        }
        unary("/pellevo.Chat/ListConversations", ListConversationsRequest.ADAPTER) { req, caller ->
            val mine = conversations.values.filter { it.owner == signedIn(caller).userId && !it.deleted }
                .filter { req.search_query.isNullOrEmpty() || it.title.contains(req.search_query!!, true) || it.prompt.contains(req.search_query!!, true) }
                .filter { req.filter_is_starred != true || it.starred }
                .sortedByDescending { it.modified }
            val from = req.page_token?.toIntOrNull() ?: 0
            val size = if (req.page_size > 0) req.page_size.toInt() else mine.size
            ListConversationsResponse(mine.drop(from).take(size).map { it.message() },
                (from + size).takeIf { it < mine.size }?.toString())
        }
        unary("/pellevo.Chat/ListResponses", ListResponsesRequest.ADAPTER) { req, caller ->
            val conv = conversation(req.conversation_id, caller)
            ListResponsesResponse(conv.responses.toList(), inflight.values.filter { it.conv === conv }.map { it.info })
        }
        unary("/pellevo.Chat/UpdateConversation", UpdateConversationRequest.ADAPTER) { req, caller ->
            val conv = conversation(req.conversation_id, caller)
            req.title?.let { conv.title = it }
            req.starred?.let { conv.starred = it }
            conv.modified = Instant.now()
            conv.message()
        }
        unary("/pellevo.Chat/SoftDeleteConversation", SoftDeleteConversationRequest.ADAPTER) { req, caller ->
            conversation(req.conversation_id, caller).deleted = true
        }
        unary("/pellevo.Chat/RestoreSoftDeletedConversation", RestoreSoftDeletedConversationRequest.ADAPTER) { req, caller ->
            conversation(req.conversation_id, caller).deleted = false
        }
        unary("/pellevo.Chat/ListSoftDeletedConversations", ListSoftDeletedConversationsRequest.ADAPTER) { _, caller ->
            ListSoftDeletedConversationsResponse(conversations.values.filter { it.owner == signedIn(caller).userId && it.deleted }.map { it.message() })
        }
        unary("/pellevo.Chat/DeleteConversation", DeleteConversationRequest.ADAPTER) { req, caller ->
            conversations.remove(conversation(req.conversation_id, caller).id)
        }
        unary("/pellevo.Chat/StopConversationInflightResponses", StopConversationInflightResponsesRequest.ADAPTER) { req, caller ->
            val conv = conversation(req.conversation_id, caller)
            inflight.values.removeIf { it.conv === conv } // an answer in flight ends unfinished (not stored)
        }
        streaming("/pellevo.Chat/ReconnectResponse", ReconnectResponseRequest.ADAPTER) { req, caller ->
            val pending = inflight[req.response_id]?.takeIf { it.conv.owner == signedIn(caller).userId } ?: throw Status(5, "no response in flight")
            inflight.remove(req.response_id)
            pending.conv.responses += pending.reply
            pending.rest.map { ReconnectResponseResponse(response = it) }
        }
        unary("/pellevo.Chat/ShareConversation", ShareConversationRequest.ADAPTER) { req, caller ->
            val conv = conversation(req.conversation_id, caller)
            val id = newId()
            shareLinks[id] = ShareLinkSummary(id, conv.id, conv.title, Instant.now())
            shareOwners[id] = conv.owner
            ShareConversationResponse(id)
        }
        // A share link opens for anyone signed in (the shared conversation as it is now); cloning it gives the caller a copy.
        unary("/pellevo.Chat/GetShareLink", GetShareLinkRequest.ADAPTER) { req, caller ->
            signedIn(caller)
            val conv = shared(req.share_link_id)
            GetShareLinkResponse(conv.responses.toList(), conv.message())
        }
        unary("/pellevo.Chat/CloneConversation", CloneConversationRequest.ADAPTER) { req, caller ->
            val source = shared(req.share_link_id)
            Conv(newId(), signedIn(caller).userId, source.title, Instant.now(), source.prompt)
                .also { it.responses += source.responses; conversations[it.id] = it }.message()
        }
        unary("/pellevo.Chat/ListShareLinkSummaries", ListShareLinksRequest.ADAPTER) { _, caller ->
            ListShareLinkSummariesResponse(shareLinks.values.filter { shareOwners[it.share_link_id] == signedIn(caller).userId })
        }
        unary("/pellevo.Chat/DeleteShareLink", DeleteShareLinkRequest.ADAPTER) { req, caller ->
            if (shareOwners[req.share_link_id] != signedIn(caller).userId) throw Status(5, "share link not found")
            shareLinks.remove(req.share_link_id)
            shareOwners.remove(req.share_link_id)
        }
        unary("/pellevo.Chat/UploadFile", UploadFileRequest.ADAPTER) { req, caller ->
            val id = newId()
            files[id] = signedIn(caller).userId to req
            val uri = "users/${signedIn(caller).userId}/$id/${req.fileName}"
            media[uri] = req.payload.toByteArray()
            FileMetadata(file_metadata_id = id, file_uri = uri)
        }
        unary("/pellevo.Chat/GetFileMetadata", GetFileMetadataRequest.ADAPTER) { req, caller ->
            val (owner, file) = file(req.file_metadata_id, caller.value)
            FileMetadata(file_metadata_id = req.file_metadata_id, file_uri = "users/$owner/${req.file_metadata_id}/${file.fileName}")
        }
        unary("/pellevo.Chat/ListImageGenerations", ProtoAdapter.EMPTY) { _, caller ->
            ListImageGenerationsResponse(posts.values.filter { it.conversation_id != null && conversations[it.conversation_id]?.owner == signedIn(caller).userId }
                .map { ImageGeneration(it.media_url, it.id, it.conversation_id!!, it.create_time) })
        }

        // Models, settings, voice token.
        unary("/pellevo.Models/GetModels", GetModelsRequest.ADAPTER) { _, _ ->
            GetModelsResponse(models.toList(), default_free_model = models.first().model_id, default_anon_model = models.first().model_id,
                default_pro_model = models.last().model_id, default_heavy_model = models.last().model_id)
        }
        unary("/pellevo.Settings/GetUserSettings", ProtoAdapter.EMPTY) { _, caller -> settings[signedIn(caller).userId] ?: UserSettings() }
        unary("/pellevo.Settings/SetUserSettings", SetUserSettingsRequest.ADAPTER) { req, caller ->
            val old = settings[signedIn(caller).userId] ?: UserSettings()
            @Suppress("UNCHECKED_CAST")
            val merged = ((old.preferences as? Map<String, Any?>).orEmpty()) + ((req.preferences as? Map<String, Any?>).orEmpty())
            // The three settings the app sends under these names are the user's settings themselves.
            UserSettings(merged["excludeFromTraining"] as? Boolean ?: old.exclude_from_training, merged,
                merged["allowXPersonalization"] as? Boolean ?: old.allow_x_personalization, merged["enableMemory"] as? Boolean ?: old.enable_memory)
                .also { settings[signedIn(caller).userId] = it }
        }
        unary("/pellevo.Settings/AddMobileDeviceNotificationToken", AddMobileDeviceNotificationTokenRequest.ADAPTER) { req, caller ->
            signedIn(caller)
            if (req.token.isBlank()) throw Status(3, "empty token")
        }
        unary("/pellevo.Livekit/CreateToken", CreateTokenRequest.ADAPTER) { _, caller ->
            CreateTokenResponse(token = "${signedIn(caller).userId}.${newId()}", request_id = newId())
        }

        // Media posts and likes.
        unary("/pellevo.Media/CreateMediaPost", CreateMediaPostRequest.ADAPTER) { req, caller ->
            signedIn(caller)
            val id = newId()
            val url = req.media_url ?: req.original_post_id?.let { posts[it]?.media_url } ?: throw Status(3, "no media")
            CreateMediaPostResponse(MediaPost(id = id, create_time = Instant.now(), prompt = req.prompt.orEmpty(), media_type = req.media_type,
                media_url = url).also { posts[id] = it })
        }
        unary("/pellevo.Media/GetMediaPost", GetMediaPostRequest.ADAPTER) { req, caller ->
            val post = posts[req.id] ?: throw Status(5, "post not found")
            GetMediaPostResponse(withLike(post, signedIn(caller)))
        }
        unary("/pellevo.Media/ListMediaPosts", ListMediaPostsRequest.ADAPTER) { req, caller ->
            val liked = likes[signedIn(caller).userId].orEmpty()
            val all = posts.values.sortedByDescending { it.create_time }
                .filter { req.filter?.source != MediaPostSource.MEDIA_POST_SOURCE_LIKED || it.id in liked }
                .filter { req.filter?.media_type == null || it.media_type == req.filter?.media_type }
            val from = req.cursor?.toIntOrNull() ?: 0
            val page = all.drop(from).take(req.limit ?: all.size)
            ListMediaPostsResponse(page.map { withLike(it, signedIn(caller)) }, if (from + page.size < all.size) (from + page.size).toString() else "")
        }
        unary("/pellevo.Media/Like", LikeMediaPostRequest.ADAPTER) { req, caller ->
            if (!posts.containsKey(req.id)) throw Status(5, "post not found")
            likes.getOrPut(signedIn(caller).userId) { ConcurrentHashMap.newKeySet() } += req.id
            LikeMediaPostResponse()
        }
        unary("/pellevo.Media/Unlike", UnlikeMediaPostRequest.ADAPTER) { req, caller ->
            likes[signedIn(caller).userId]?.remove(req.id)
            UnlikeMediaPostResponse()
        }
        unary("/pellevo.Media/UpscaleVideo", UpscaleVideoRequest.ADAPTER) { req, caller ->
            signedIn(caller)
            val post = posts[req.video_id]?.takeIf { it.media_type == MediaPostType.MEDIA_POST_TYPE_VIDEO } ?: throw Status(5, "video not found")
            UpscaleVideoResponse(post.media_url.substringBeforeLast('.') + "-hd." + post.media_url.substringAfterLast('.', "mp4"))
        }

        // Subscriptions: nobody pays here.
        unary("/melbedor.Subscriptions/GetSubscriptions", melbedor.GetSubscriptionsRequest.ADAPTER) { _, caller -> signedIn(caller); GetSubscriptionsResponse(emptyList()) }
        unary("/melbedor.Subscriptions/GetGoogleObfuscatedId", melbedor.GetGoogleObfuscatedIdRequest.ADAPTER) { _, caller ->
            GetGoogleObfuscatedIdResponse(signedIn(caller).userId.encodeUtf8().sha256().hex().take(32), null)
        }

        // System prompts.
        unary("/melbedor.SystemPromptRepository/CreateSystemPrompt", CreateSystemPromptRequest.ADAPTER) { req, caller ->
            val prompt = SystemPrompt(newId(), req.name, Instant.now(), null, req.content.map { Content(text = it.text) })
            systemPrompts[prompt.system_prompt_id] = signedIn(caller).userId to prompt
            prompt
        }
        unary("/melbedor.SystemPromptRepository/GetSystemPrompt", GetSystemPromptRequest.ADAPTER) { req, caller -> systemPrompt(req.system_prompt_id, caller) }
        unary("/melbedor.SystemPromptRepository/UpdateSystemPrompt", UpdateSystemPromptRequest.ADAPTER) { req, caller ->
            val old = systemPrompt(req.system_prompt_id, caller)
            SystemPrompt(old.system_prompt_id, req.name ?: old.name, old.create_time, Instant.now(), req.content.ifEmpty { old.content })
                .also { systemPrompts[it.system_prompt_id] = signedIn(caller).userId to it }
        }
        unary("/melbedor.SystemPromptRepository/DeleteSystemPrompt", DeleteSystemPromptRequest.ADAPTER) { req, caller ->
            systemPrompts.remove(systemPrompt(req.system_prompt_id, caller).system_prompt_id)
        }
        unary("/melbedor.SystemPromptRepository/ListSystemPrompts", ListSystemPromptsRequest.ADAPTER) { req, caller ->
            ListSystemPromptsResponse(systemPrompts.values.filter { it.first == signedIn(caller).userId }.map { it.second }
                .filter { req.query.isNullOrEmpty() || it.name.contains(req.query!!, true) }.sortedBy { it.create_time })
        }

        // Scheduled tasks (they run when a test calls runTasks).
        unary("/melbedor.GrokTasks/CreateTask", CreateTaskRequest.ADAPTER) { req, caller ->
            val schedule = req.schedule?.let {
                // The time comes as the app writes it ("8:5"); it is kept as "08:05", and the next run worked out from it.
                val time = it.time_of_day.split(':').let { (h, m) -> java.time.LocalTime.of(h.toInt(), m.toInt()) }
                TaskSchedule(schedule_id = newId(), task_cadence = it.task_cadence, is_enabled = it.is_enabled, next_run = nextRun(it, time),
                    day_of_week = it.day_of_week, day_of_month = it.day_of_month, day_of_year = it.day_of_year, time_of_day = time.toString(),
                    timezone = it.timezone)
            }
            val task = TaskWithSchedule(Task(newId(), req.name, req.prompt, req.model_mode, req.notification_method, true), listOfNotNull(schedule))
            tasks[task.task!!.task_id] = signedIn(caller).userId to task
            task
        }
        unary("/melbedor.GrokTasks/GetUserTasks", GetUserTasksRequest.ADAPTER) { _, caller ->
            UserTasksWithUnreadResults(tasks.values.filter { it.first == signedIn(caller).userId }.map { it.second })
        }
        unary("/melbedor.GrokTasks/PauseTaskSchedule", PauseTaskScheduleRequest.ADAPTER) { req, caller ->
            val (owner, task) = tasks.values.firstOrNull { t -> t.second.schedules.any { it.schedule_id == req.schedule_id } }
                ?.takeIf { it.first == signedIn(caller).userId } ?: throw Status(5, "schedule not found")
            val schedules = task.schedules.map { if (it.schedule_id == req.schedule_id) copySchedule(it, req.is_enabled) else it }
            tasks[task.task!!.task_id] = owner to TaskWithSchedule(task.task, schedules)
        }
        unary("/melbedor.GrokTasks/GetTaskResults", getTaskResultsRequest.ADAPTER) { req, caller ->
            if (tasks[req.task_id]?.first != signedIn(caller).userId) throw Status(5, "task not found")
            // A page of resultsPage results, newest first; next_page numbers the next one (0: none left).
            val results = taskResults[req.task_id].orEmpty().toList()
            val from = req.next_page * resultsPage
            TaskResults(results.drop(from).take(resultsPage), if (results.size > from + resultsPage) req.next_page + 1 else 0)
        }
    }

    /**
     * Runs every enabled scheduled task now, as its schedule would: its prompt is answered in a new conversation of its
     * owner, which becomes the task's newest result.
     */
    fun runTasks() {
        for ((owner, scheduled) in tasks.values) {
            val task = scheduled.task ?: continue
            if (scheduled.schedules.none { it.is_enabled }) continue
            val conv = Conv(newId(), owner, task.name.take(40), Instant.now(), task.prompt).also { conversations[it.id] = it }
            respond(conv, task.prompt, null, models.first().model_id, Caller(owner, false))
            taskResults.computeIfAbsent(task.task_id) { java.util.concurrent.CopyOnWriteArrayList() }.add(0, TaskResult(newId(), task.name,
                conv.id, TaskResultStatus.TASK_RESULT_SUCCESS, create_time = conv.created, update_time = Instant.now(), task_id = task.task_id))
        }
    }

    /** The first time at or after now that [s]'s cadence reaches [time] (in its time zone, UTC when none is given). */
    private fun nextRun(s: CreateTaskScheduleRequest, time: java.time.LocalTime): Instant {
        val zone = s.timezone.takeIf { it.isNotEmpty() }?.let { java.time.ZoneId.of(it) } ?: java.time.ZoneOffset.UTC
        val now = java.time.ZonedDateTime.now(zone)
        val date = s.day_of_year?.let { java.time.LocalDate.parse(it) }
        val first = generateSequence(now.toLocalDate()) { it.plusDays(1) }.take(367 * 2).map { it.atTime(time).atZone(zone) }.firstOrNull { run ->
            val day = run.toLocalDate()
            !run.isBefore(now) && when (s.task_cadence) {
                TaskCadence.TASK_CADENCE_ONCE -> day == date
                TaskCadence.TASK_CADENCE_ONCE_WEEKLY -> day.dayOfWeek.value % 7 == s.day_of_week
                TaskCadence.TASK_CADENCE_ONCE_MONTHLY -> day.dayOfMonth == s.day_of_month
                TaskCadence.TASK_CADENCE_ONCE_ANNUALLY -> day.month == date?.month && day.dayOfMonth == date.dayOfMonth
                else -> true
            }
        }
        return (first ?: now.plusYears(1)).toInstant()
    }

    private fun copySchedule(s: TaskSchedule, enabled: Boolean) = TaskSchedule(s.schedule_id, s.task_cadence, enabled, s.next_run, s.day_of_week,
        s.day_of_month, s.day_of_year, s.time_of_day, s.timezone, s.is_completed, s.end_date)

    private fun systemPrompt(id: String, caller: Lazy<Caller?>): SystemPrompt =
        systemPrompts[id]?.takeIf { it.first == signedIn(caller).userId }?.second ?: throw Status(5, "system prompt not found")

    /** A post's media URL is a full one, as a real server gives it: the asset host's (the web stand-in's, once started). */
    private fun assetUrl(path: String) = System.getProperty("assets.url")?.let { java.net.URI(it).resolve(path).toString() } ?: path

    private fun withLike(post: MediaPost, caller: Caller) =
        post.copy(user_interaction_status = UserInteractionStatus(like_status = post.id in likes[caller.userId].orEmpty()))

    /** The sign-in page's answer: a one-time code for the flow that [cookie] started, naming [account]; null for an unknown flow. */
    fun issueOAuthCode(cookie: String, account: String): String? = if (cookie in oauthFlows) newId().also { oauthCodes[it] = cookie to account } else null

    /** The e-mail sign-in page's answer: a one-time code for the e-mail account [email] with [password]; null for none. */
    fun issueEmailCode(email: String, password: String): String? =
        passwords[email]?.takeIf { it.first == password }?.let { (_, userId) -> newId().also { emailCodes[it] = userId } }

    /** The one-time code the authenticator of [userId] shows after StartMfaVerification; null or "" for none. */
    fun mfaCode(userId: String): String? = mfaCodes[userId]

    /** Records a generated image as a media post (the imagine stand-in calls this). */
    fun addPost(post: MediaPost) { posts[post.id] = post }
}

/** A plain image of one colour taken from [seed] and [index], as PNG. */
internal fun solidPng(seed: String, index: Int, width: Int, height: Int): ByteArray {
    val image = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB)
    val graphics = image.createGraphics()
    graphics.color = java.awt.Color((seed.hashCode() * 31 + index * 0x3F5A7) and 0xFFFFFF)
    graphics.fillRect(0, 0, width, height)
    graphics.dispose()
    return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
}
