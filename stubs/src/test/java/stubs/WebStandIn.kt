// Stand-in for the app's HTTP servers, for tests and the start command: a MockWebServer on 127.0.0.1 (HTTP/1.1) serving
// - the data gateway's POST /config: the feature config of the user the JSON body names ([flags], overridden per user
//   id by [userFlags]); the next [failConfigFetches] fetches answer 500;
// - the OAuth sign-in page GET /oauth/authorize (stand-in for the provider's browser page): redirects to the flow's
//   redirect_uri with a one-time code for the account named by ?login= (default "oauth-user");
// - the e-mail sign-in page GET /sign-in?redirect=chat-app: a form for one of ServiceStandIn's e-mail accounts; sent with
//   its &email= and &password=, it redirects to the app's redirect (the login link) with a one-time code for that account;
// - the typeahead GET /_typeaheads/android?q=: the prompts sent to the chat stand-in that start with the query;
// - the image-generation WebSocket /ws/imagine/listen (app/grok/realtime events): a prompt is answered with
//   [imagesPerPrompt] images made from it (one solid colour each, PNG, kept in ServiceStandIn.media), with progress
//   events; a prompt holding one of [rejectedWords] gets image_query_rejected, more than [imageLimit] images
//   rate_limit_exceeded;
// - the media ServiceStandIn holds (generated images, uploads) at their relative paths, as the asset host.
// Point the app at it with the "app.url", "accounts.url", "assets.url", "assets.cdn.url", "typeahead.url", "imagine.url" and "favicon.url" system
// properties (see [urls]).
package stubs

import app.grok.realtime.ContentType
import app.grok.realtime.ErrorCode
import app.grok.realtime.ErrorResponse
import app.grok.realtime.ImageResponse
import app.grok.realtime.JsonResponse
import app.grok.realtime.RealtimeContent
import app.grok.realtime.RealtimeEvent
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import pellevo.MediaPost
import pellevo.MediaPostType

class WebStandIn(private val services: ServiceStandIn = ServiceStandIn()) {
    val flags: MutableMap<String, Any?> = ConcurrentHashMap()
    val userFlags: MutableMap<String, Map<String, Any?>> = ConcurrentHashMap()
    val failConfigFetches = AtomicInteger(0)
    /** The bodies of the config fetches, in order (the user metadata the app sent). */
    val configRequests: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())
    val rejectedWords: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @Volatile var imagesPerPrompt = 4
    @Volatile var imageLimit = Int.MAX_VALUE
    @Volatile var imageSize = 256
    /** The image socket's text and scroll items, in the order they came. */
    val imagineItems: MutableList<RealtimeContent> = java.util.Collections.synchronizedList(mutableListOf())
    private val imagesMade = AtomicInteger(0)
    private val json = Json { encodeDefaults = true; ignoreUnknownKeys = true }

    val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
    }

    /** Starts on 127.0.0.1; returns the system properties that point the app here. */
    fun start(): Map<String, String> {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        return urls()
    }

    fun urls(): Map<String, String> = mapOf(
        "app.url" to server.url("/").toString(),
        "accounts.url" to server.url("/").toString(),
        "assets.url" to server.url("/").toString(),
        "assets.cdn.url" to server.url("/").toString(),
        "typeahead.url" to server.url("/_typeaheads/android").toString(),
        "imagine.url" to server.url("/ws/imagine/listen").toString().replaceFirst("http", "ws"),
        // A web result's favicon by its host (search/Favicon.kt) asks here; none is served.
        "favicon.url" to server.url("/faviconV2").toString(),
    )

    /** Open image sockets: the server closes them when it shuts down, as a server going away does. */
    private val sockets: MutableSet<WebSocket> = ConcurrentHashMap.newKeySet()

    fun shutdown() {
        sockets.forEach { it.close(1001, "going away") }
        // The app answers the close; the server stops once its sockets are closed (or after ten seconds).
        val end = System.currentTimeMillis() + 10_000
        while (sockets.isNotEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        server.shutdown()
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        return when {
            request.method == "POST" && url.encodedPath == "/config" -> config(request)
            url.encodedPath == "/_typeaheads/android" -> typeahead(url.queryParameter("q").orEmpty())
            // Unlike a real OAuth authorization endpoint, this one shows no consent page and never
            // checks client_id, response_type or scope: it redirects at once with the code and the
            // echoed state, and answers 400 only when issueOAuthCode gives null for the flow and
            // login.
            url.encodedPath == "/oauth/authorize" -> services.issueOAuthCode(url.queryParameter("flow").orEmpty(), url.queryParameter("login") ?: "oauth-user")
                ?.let { code -> MockResponse().setResponseCode(302).setHeader("Location", url.queryParameter("redirect_uri").orEmpty() +
                    "?code=$code&state=" + java.net.URLEncoder.encode(url.queryParameter("state").orEmpty(), "UTF-8")) } ?: MockResponse().setResponseCode(400)
            url.encodedPath == "/sign-in" -> emailSignIn(url)
            url.encodedPath == "/ws/imagine/listen" -> MockResponse().withWebSocketUpgrade(ImagineSession())
            else -> services.media[url.encodedPath.removePrefix("/")]?.let { MockResponse().setBody(Buffer().write(it)) } ?: MockResponse().setResponseCode(404)
        }
    }

    /** The apps' redirects by the name the sign-in page is given (the app's: its login link, GetAuthUrlCall's redirect URI). */
    private val redirects = mapOf("chat-app" to "exampleapp://oauth")

    private fun emailSignIn(url: okhttp3.HttpUrl): MockResponse {
        val redirect = redirects[url.queryParameter("redirect")] ?: return MockResponse().setResponseCode(400)
        val email = url.queryParameter("email")
            ?: return MockResponse().setHeader("Content-Type", "text/html").setBody("<form action=\"/sign-in\"><input type=\"hidden\" name=\"redirect\" value=\"" +
                url.queryParameter("redirect") + "\"><input name=\"email\"><input name=\"password\" type=\"password\"><button>Sign in</button></form>")
        val code = services.issueEmailCode(email, url.queryParameter("password").orEmpty())
            ?: return MockResponse().setResponseCode(401).setBody("wrong email or password")
        return MockResponse().setResponseCode(302).setHeader("Location", "$redirect?code=$code")
    }

    private fun config(request: RecordedRequest): MockResponse {
        val body = Json.parseToJsonElement(request.body.readUtf8()).jsonObject
        configRequests += body
        if (failConfigFetches.getAndUpdate { if (it > 0) it - 1 else 0 } > 0) return MockResponse().setResponseCode(500)
        val merged = flags + userFlags[(body["user_id"] as? JsonPrimitive)?.content].orEmpty()
        return MockResponse().setHeader("Content-Type", "application/json").setBody(toJson(merged).toString())
    }

    private fun typeahead(query: String): MockResponse {
        val matches = services.prompts.toList().asReversed().filter { it.startsWith(query, ignoreCase = true) }.distinct().take(8)
        val body = buildJsonObject {
            put("suggestionGroups", buildJsonArray {
                add(buildJsonObject { put("searchSuggestions", buildJsonArray { matches.forEach { add(buildJsonObject { put("displayText", it) }) } }) })
            })
        }
        return MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())
    }

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
        is List<*> -> kotlinx.serialization.json.JsonArray(value.map { toJson(it) })
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }

    /** One WebSocket connection: each text or scroll item is answered with images made from its prompt. */
    private inner class ImagineSession : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            sockets += webSocket
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val event = json.decodeFromString(RealtimeEvent.serializer(), text)
            for (content in event.item?.content.orEmpty()) {
                if (content.type != ContentType.TEXT && content.type != ContentType.SCROLL) continue
                imagineItems += content
                val requestId = content.requestId ?: UUID.randomUUID().toString()
                val prompt = content.text ?: content.properties?.lastPrompt ?: continue
                if (rejectedWords.any { prompt.contains(it, ignoreCase = true) }) {
                    webSocket.send(json.encodeToString(ErrorResponse.serializer(), ErrorResponse(errorCode = ErrorCode.IMAGE_QUERY_REJECTED, errorMessage = "prompt rejected", requestId = requestId)))
                    continue
                }
                val section = content.properties?.sectionCount ?: 0
                for (order in 0 until imagesPerPrompt) {
                    if (imagesMade.incrementAndGet() > imageLimit) {
                        webSocket.send(json.encodeToString(ErrorResponse.serializer(), ErrorResponse(errorCode = ErrorCode.RATE_LIMIT_EXCEEDED, errorMessage = "too many images", requestId = requestId)))
                        break
                    }
                    val jobId = UUID.randomUUID().toString()
                    val imageId = UUID.randomUUID().toString()
                    fun progress(percent: Double, status: String) = webSocket.send(json.encodeToString(JsonResponse.serializer(),
                        JsonResponse(progress = percent, prompt = prompt, fullPrompt = prompt, jobId = jobId, requestId = requestId, sectionId = section,
                            isAlteration = false, isModerated = false, currentStatus = status, imageId = imageId, modelName = "standin-image")))
                    progress(50.0, "in_progress")
                    val png = solidPng(prompt, order, imageSize, imageSize)
                    services.media["images/$imageId.png"] = png
                    val url = server.url("/images/$imageId.png").toString()
                    services.addPost(MediaPost(id = imageId, create_time = Instant.now(), prompt = prompt, media_type = MediaPostType.MEDIA_POST_TYPE_IMAGE, media_url = url))
                    webSocket.send(json.encodeToString(ImageResponse.serializer(), ImageResponse(blob = Base64.getEncoder().encodeToString(png), url = url,
                        jobId = jobId, requestId = requestId, sectionId = section, order = order, imageId = imageId, modelName = "standin-image")))
                    progress(100.0, "completed")
                }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            sockets -= webSocket
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            sockets -= webSocket
        }
    }
}
