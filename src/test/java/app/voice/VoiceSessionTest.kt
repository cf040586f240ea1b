/*
 * Runs the voice session end to end with LiveKit's Room and related classes shadowed by
 * LiveKitStandIn, so the controller connects, publishes and receives data without loading WebRTC.
 * The connected helper starts the fixture with one personality and one voice and grants the
 * microphone and notification permissions. It then waits for config, calls connect and calls admit
 * on the newest room's shadow. Tests drive the controller or the foreground service's notification
 * actions and read back what the shadow room recorded: URL, token, agent volume, microphone state
 * and published data. Every wait goes through until, which idles the main looper between 20 ms
 * polls for at most 20 s.
 */
package app.voice

import ai.x.grok.voice.service.GrokVoiceService
import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import io.livekit.android.room.Room
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stubs.LiveKitStandIn

/** Voice mode with LiveKit's room stood in for (stubs/LiveKitStandIn): the SDK's WebRTC engine can't load here. */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["io.livekit.android"],
    shadows = [
        LiveKitStandIn.ShadowLiveKit::class, LiveKitStandIn.ShadowRoom::class, LiveKitStandIn.ShadowLocalParticipant::class,
        LiveKitStandIn.ShadowParticipant::class, LiveKitStandIn.ShadowTrack::class, LiveKitStandIn.ShadowRemoteAudioTrack::class,
        LiveKitStandIn.ShadowLocalVideoTrack::class, LiveKitStandIn.ShadowFlowDelegate::class, LiveKitStandIn.ShadowAudioSwitchHandler::class,
    ],
)
class VoiceSessionTest {
    private val voice = VoiceFixture()
    /**
     * The fixture's auth context is cast to Application for the shadow calls; the cast throws if
     * it is anything else.
     */
    private val app get() = voice.auth.context as Application

    private suspend fun connected(): Pair<DefaultGrokVoiceController, LiveKitStandIn.ShadowRoom> {
        voice.start(
            personalities = listOf(mapOf("id" to "assistant", "title" to "Assistant", "prompt" to "be helpful")),
            voices = listOf(mapOf("id" to "Ara", "name" to "Ara", "description" to "d", "prompt" to "speak warmly")),
        )
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val controller = voice.controller()
        // Personalities are awaited as well as the enabled flag, because the realtime test selects
        // the first one.
        withTimeout(20_000) { controller.state.first { it.config.remoteConfig.enabled && it.config.personalities.isNotEmpty() } }
        // Counting rooms before connect lets the wait below tell this session's room from any made
        // earlier in the process.
        val rooms = LiveKitStandIn.rooms.size
        controller.connect()
        // The session has made its room and is connecting; the server then answers.
        until { LiveKitStandIn.rooms.size > rooms && controller.state.value.connectionState == ConnectionStatus.Connecting }
        // LiveKitStandIn.of maps the newest real Room to its shadow, which records url, token and
        // data, and lets the test admit the client.
        val room = LiveKitStandIn.of(LiveKitStandIn.rooms.last())
        room.admit()
        until { controller.state.value.connectionState == ConnectionStatus.Connected }
        return controller to room
    }

    /**
     * Fails with a timeout after 20 s, so a condition that never holds ends the test instead of
     * hanging it.
     */
    private suspend fun until(condition: () -> Boolean) = withTimeout(20_000) {
        while (!condition()) { shadowOf(Looper.getMainLooper()).idle(); delay(20) }
    }

    @Test
    fun voiceModeJoinsTheRoomWithItsTokenAndItsForegroundServiceButtonsReachTheSession() = runBlocking {
        val (controller, room) = connected()
        assertEquals(controller.currentConfig().remoteConfig.livekitServerUrl, room.url)
        assertEquals("room-token", room.token)
        // The token must reach the room but must never appear in any logged message.
        assertTrue(ShadowLog.getLogs().none { "room-token" in it.msg })

        // Connected: the session starts its foreground service, whose notification has mute and end buttons.
        var started: Intent? = null
        // nextStartedService removes the intent it returns, so also keeps it in started for
        // building the service.
        until { shadowOf(app).nextStartedService?.also { started = it } != null }
        // startCommand(0, 1) delivers the captured intent with flags 0 and start id 1; the
        // notification read next is the one the service posted to run in the foreground.
        val service = Robolectric.buildService(GrokVoiceService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(listOf("Mute", "End"), notification.actions.map { it.title.toString() })

        // Its mute button silences the agent.
        notification.actions[0].actionIntent.send()
        until { controller.state.value.speakerMuted }
        assertEquals(0.0, room.agentVolume, 0.0)
        assertTrue("VOICE_MODE_NOTIFICATION_MUTE" in voice.auth.analytics.events)
        // Action 1, End, ends the session: the state becomes Disconnected, the room disconnects
        // and the service is stopped.
        notification.actions[1].actionIntent.send()
        until { controller.state.value.connectionState == ConnectionStatus.Disconnected }
        assertEquals(Room.State.DISCONNECTED, room.roomState.value)
        assertEquals(GrokVoiceService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun aRoomThatCannotBeJoinedIsTriedTwiceAndReportedThenLeft() = runBlocking {
        // An empty livekitServerUrl makes every attempt to join fail.
        voice.start(voiceConfig = mapOf("enabled" to true, "livekitServerUrl" to ""))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        val controller = voice.controller()
        withTimeout(20_000) { controller.state.first { it.config.remoteConfig.enabled } }

        controller.connect()
        // Counting VOICE_MODE_CONNECT_ERROR events shows the attempts; the wait ends once two have
        // been logged and the state is Disconnected.
        val connectErrors = { voice.auth.analytics.events.count { it == "VOICE_MODE_CONNECT_ERROR" } }
        until { connectErrors() == 2 && controller.state.value.connectionState == ConnectionStatus.Disconnected }
        // A session that never connects starts no foreground service.
        assertEquals(null, shadowOf(app).nextStartedService)
    }

    @Test
    fun theMicrophoneIsMutedOnTheRoomAndTheNotificationOffersToUnmute() = runBlocking {
        val (controller, room) = connected()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Title of the posted voice notification's first action, or null while no notification or
        // action is posted.
        fun muteButton() = notifications.getNotification(GrokVoiceService.NOTIFICATION_ID)?.actions?.get(0)?.title?.toString()

        // Muting both turns the room's microphone off and relabels the notification button Unmute;
        // unmuting reverses both.
        controller.onMicrophoneMuteUpdate(true)
        until { controller.state.value.microphoneMuted && muteButton() == "Unmute" }
        assertEquals(false, room.microphoneEnabled)

        controller.onMicrophoneMuteUpdate(false)
        until { !controller.state.value.microphoneMuted && muteButton() == "Mute" }
        assertEquals(true, room.microphoneEnabled)
    }

    @Test
    fun realtimeEventsGoOutAndComeInOnTheirDataTopics() = runBlocking {
        val (controller, room) = connected()
        // Only data published on realtime_client_event counts as sent; the second element of each
        // pair is the payload text.
        fun sent() = room.published.filter { it.first == "realtime_client_event" }.map { it.second }

        // The agent's ping is answered with a pong.
        room.receive("realtime_server_events", """{"type":"ping","event_id":"p1","timestamp":1}""")
        until { sent().any { "\"pong\"" in it } }

        // A chosen personality goes to the agent as a session update, then the microphone opens.
        controller.selectPersonality(controller.state.value.config.personalities[0])
        until { sent().any { "session.update" in it } && room.microphoneEnabled }
        assertTrue(sent().last().let { "be helpful" in it && "speak warmly" in it })
    }
}
