package app.voice

import android.Manifest
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import livekit.LivekitModels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sun.reflect.ReflectionFactory

@RunWith(RobolectricTestRunner::class)
class DefaultGrokVoiceControllerTest {
    private val voice = VoiceFixture()

    @Test
    fun aChatEventConnectsVoiceOnlyWithTheMicrophonePermission() = runBlocking {
        voice.start()
        val controller = voice.controller()
        // The controller listens to the chat once the remote config (enabled) is loaded.
        withTimeout(20_000) { voice.activeConversation.events.subscriptionCount.first { it > 0 } }

        // One chat event is emitted. Without RECORD_AUDIO the controller stops at
        // MissingPermission and never asks for a token.
        voice.activeConversation.events.emit(Unit)
        withTimeout(20_000) { controller.state.first { it.connectionState == ConnectionStatus.MissingPermission } }
        assertTrue(voice.tokenRequests.isEmpty())

        shadowOf(voice.auth.context as android.app.Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        controller.connect()
        // The token comes over gRPC (LivekitClient.CreateToken); joining the room is LiveKit's own call from here.
        val connecting = withTimeout(20_000) { controller.state.first { it.token != null } }
        assertEquals("room-token", connecting.token)
        assertEquals("req-1", connecting.tokenRequestId)
        assertTrue("VOICE_MODE_STARTED" in voice.auth.analytics.events)
    }

    @Test
    fun aChosenVoiceIsStoredAndAVoiceWithoutPersonalitiesHidesThem() = runBlocking {
        voice.start(
            personalities = listOf(mapOf("id" to "assistant", "title" to "Assistant", "prompt" to "p")),
            voices = listOf(
                mapOf("id" to "Ara", "name" to "Ara", "description" to "d", "prompt" to "p"),
                mapOf("id" to "eve", "name" to "Eve", "description" to "d", "prompt" to "p", "disablePersonalities" to true),
            ),
        )
        val controller = voice.controller()
        val loaded = withTimeout(20_000) { controller.state.first { it.config.voices.isNotEmpty() } }.config
        // The first voice starts selected, and while it is, its one personality is offered.
        assertEquals(listOf(true, false), loaded.voices.map { it.selected })
        assertEquals(1, loaded.personalities.size)

        // Choosing eve, whose entry sets disablePersonalities, empties the personalities and
        // stores its id in the repository.
        controller.onVoiceSelected(loaded.voices[1])
        val chosen = withTimeout(20_000) { controller.state.first { it.config.voices[1].selected } }.config
        assertEquals(emptyList<Personality>(), chosen.personalities)
        assertEquals("eve", voice.repository.getVoiceId().value)
    }

    @Test
    fun aServerPingThatIsNotFollowedByAnotherInTimeIsReported() = runBlocking {
        // pingLoggingTimeoutMs of 1000 is how long a server ping may go without the next one.
        voice.start(voiceConfig = mapOf("enabled" to true, "pingLoggingTimeoutMs" to 1_000))
        val controller = voice.controller()
        val pingErrors = { voice.auth.analytics.events.count { it == "VOICE_MODE_PING_ERROR" } }

        // Each server ping (not connected: no pong is sent) starts the ping timer again.
        PongResponseJob(controller).run()
        delay(500)
        PongResponseJob(controller).run()
        delay(700)
        // Pings come at 0 and about 500 ms. At about 1200 ms the first ping's window has passed,
        // but the second ping is only 700 ms old, so no error means it restarted the timer. The
        // error follows near 1500 ms. Waiting another 1500 ms, longer than a second window, shows
        // it is reported once and not repeated.
        assertEquals(0, pingErrors())
        withTimeout(5_000) { while (pingErrors() == 0) delay(50) }
        delay(1_500)
        assertEquals(1, pingErrors())
    }

    @Test
    fun theRoomStateGivesTheConnectionStatus() = runBlocking {
        voice.start()
        val controller = voice.controller()
        val status = VoiceEventCollector(controller, 4)
        // Emits one room state and returns the status the controller derives from it. The status
        // is read straight after the emit, with no wait.
        suspend fun statusOf(room: Room.State, agentPresent: Boolean, connecting: Boolean): ConnectionStatus {
            status.emit(Triple(room, agentPresent, connecting))
            return controller.state.value.connectionState
        }

        // A connected room gives Connected only with the agent present and no connect in progress,
        // and Connecting otherwise. Reconnecting and Disconnected follow the room state.
        assertEquals(ConnectionStatus.Connecting, statusOf(Room.State.CONNECTED, agentPresent = false, connecting = false))
        assertEquals(ConnectionStatus.Connected, statusOf(Room.State.CONNECTED, agentPresent = true, connecting = false))
        assertEquals(ConnectionStatus.Connecting, statusOf(Room.State.CONNECTED, agentPresent = true, connecting = true))
        assertEquals(ConnectionStatus.Reconnecting, statusOf(Room.State.RECONNECTING, agentPresent = true, connecting = false))
        assertEquals(ConnectionStatus.Disconnected, statusOf(Room.State.DISCONNECTED, agentPresent = false, connecting = false))
    }

    @Test
    fun realtimeServerEventsAreReadFromTheirTopicOnly() = runBlocking {
        voice.start(personalities = listOf(mapOf("id" to "assistant", "title" to "Assistant", "prompt" to "p")))
        val controller = voice.controller()
        withTimeout(20_000) { controller.state.first { it.config.personalities.isNotEmpty() } }
        // A LiveKit room needs WebRTC's native library, which this JVM can't load; the event only carries the room.
        val room = ReflectionFactory.getReflectionFactory()
            .newConstructorForSerialization(Room::class.java, Any::class.java.getDeclaredConstructor()).newInstance() as Room
        val events = VoiceEventCollector(controller, 2)
        suspend fun receive(json: String, topic: String) = events.emit(RoomEvent.DataReceived(room, json.toByteArray(), null, topic, LivekitModels.Encryption.Type.NONE))
        val created = """{"type":"conversation.created","event_id":"e1","previous_item_id":null,"conversation":{"id":"c-1","object":"realtime.conversation"}}"""

        // A created event sent on the client events topic sets no conversation id.
        receive(created, "realtime_client_event")
        receive("""{"type":"output_audio.delta","event_id":"e0"}""", "realtime_server_events")
        assertEquals(null, controller.state.value.conversationId)

        // On realtime_server_events the same event sets conversationId to c-1. The
        // response.created event then sets responseCreated and logs VOICE_MODE_RESPONSE_CREATED.
        receive(created, "realtime_server_events")
        receive("""{"type":"response.created","event_id":"e2","previous_item_id":null,"response":{"id":"r1","object":"realtime.response","output":[],"status":"in_progress","status_details":""}}""", "realtime_server_events")
        assertEquals("c-1", controller.state.value.conversationId?.id)
        assertTrue(controller.state.value.responseCreated)
        assertTrue("VOICE_MODE_RESPONSE_CREATED" in voice.auth.analytics.events)
    }

    @Test
    fun aTokenThatCannotBeHadIsReportedUnlessTheDeviceIsOffline() = runBlocking {
        voice.start()
        shadowOf(voice.auth.context as android.app.Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val controller = voice.controller()
        // Waits for the remote config to load as enabled before any connect is made.
        withTimeout(20_000) { controller.state.first { it.config.remoteConfig.enabled } }
        // Sets the next token failure and connects. It waits for a new token request, for gotToken
        // to be stamped and for statusFlow to report false, then counts the connect errors logged
        // so far.
        suspend fun connectErrorsAfterFailing(error: Throwable): Int {
            voice.tokenFailure = error
            val calls = voice.tokenRequests.size
            controller.connect()
            // A connect starts its timings afresh; gotToken is stamped once the failure is handled.
            withTimeout(20_000) { while (voice.tokenRequests.size == calls) delay(20) }
            withTimeout(20_000) { controller.state.first { it.timingStats.gotToken != 0L } }
            withTimeout(5_000) { controller.statusFlow.first { !it } }
            return voice.auth.analytics.events.count { it == "VOICE_MODE_CONNECT_ERROR" }
        }

        // The count is cumulative: an UnknownHostException, taken as offline, adds nothing, and a
        // gRPC UNAVAILABLE adds one.
        assertEquals(0, connectErrorsAfterFailing(java.net.UnknownHostException("service.example")))
        assertEquals(1, connectErrorsAfterFailing(GrpcException(GrpcStatus.UNAVAILABLE, "down")))
        assertEquals(null, controller.state.value.token)
    }
}
