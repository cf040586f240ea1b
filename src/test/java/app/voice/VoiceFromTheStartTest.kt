package app.voice

import ai.x.grok.R
import ai.x.grok.voice.service.GrokVoiceService
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import app.auth.client.GrokGrpcCallCoroutine
import app.login.awaitUntil
import app.login.awaitValue
import app.login.click
import app.login.finish
import app.login.find
import app.login.root
import app.login.startActivity
import app.login.texts
import app.result.Success
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.provider.FirebaseInitProvider
import com.statsig.androidsdk.Statsig
import io.livekit.android.room.Room
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pellevo.CreateConversationAndRespondRequest
import stubs.LiveKitStandIn
import testing.StandInGraph

/**
 * Voice mode from the start: the conversation page's voice button asks for the permissions, fetches the room's token over
 * gRPC (the service stand-in) and joins LiveKit's room (stubs/LiveKitStandIn, with the agent played by the test); ending it
 * shows the conversation the session spoke in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["io.livekit.android"],
    shadows = [
        LiveKitStandIn.ShadowLiveKit::class, LiveKitStandIn.ShadowRoom::class, LiveKitStandIn.ShadowLocalParticipant::class,
        LiveKitStandIn.ShadowParticipant::class, LiveKitStandIn.ShadowTrack::class, LiveKitStandIn.ShadowRemoteAudioTrack::class,
        LiveKitStandIn.ShadowLocalVideoTrack::class, LiveKitStandIn.ShadowFlowDelegate::class, LiveKitStandIn.ShadowAudioSwitchHandler::class,
    ],
)
class VoiceFromTheStartTest {
    private val graph = StandInGraph()

    init {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "ai.x.grok.firebaseinitprovider")
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @After
    fun stop() = graph.stop()

    @Test
    fun voiceModeStartedOnTheConversationPageTalksInTheRoomWithTheChosenPersonalityAndEndsOnItsConversation() {
        // A returning anonymous user; the conversation the voice agent keeps for the session, made on the service.
        val conversationId = runBlocking {
            graph.generator.generateWithRetry(0, 3, 1L)
            GrokGrpcCallCoroutine(graph.clients.chatClient(), graph.analytics, "create_conversation_and_respond", graph.generator,
                { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = "a spoken question"))
                .toList().firstNotNullOf { ((it as Success).value).conversation?.conversation_id }
        }
        // The remote config: voice on, two personalities, one of them for adults only (this user's age isn't known).
        Statsig.overrideConfig("android_voice_config", mapOf("enabled" to true))
        Statsig.overrideConfig("voice_mode_config", mapOf(
            "personalities" to listOf(
                mapOf("id" to "assistant", "title" to "Assistant", "prompt" to "be helpful"),
                mapOf("id" to "unhinged", "title" to "Unhinged", "prompt" to "be rude", "mature" to true),
            ),
            "voices" to listOf(mapOf("id" to "Ara", "name" to "Ara", "description" to "warm", "prompt" to "speak warmly")),
        ))
        val app = RuntimeEnvironment.getApplication()
        val controller = startActivity(Intent(Intent.ACTION_MAIN).setClassName(app, "ai.x.grok.main.GrokActivity"))
        val activity = controller.get()
        val skip = app.getString(R.string.login_skip)
        val input = { find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null } }
        awaitUntil { skip in texts(activity) || input() != null }
        if (skip in texts(activity)) click(activity, skip)
        awaitValue(input)

        val voiceMode = app.getString(R.string.voice_notification_title)
        awaitUntil { voiceMode in texts(activity) }
        click(activity, voiceMode)
        // Notifications, then the microphone, are asked for and granted.
        for (permission in listOf(android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.RECORD_AUDIO)) {
            val asked = awaitValue { shadowOf(activity).lastRequestedPermission?.takeIf { it.requestedPermissions.toList() == listOf(permission) } }
            shadowOf(app).grantPermissions(permission)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }

        // The token comes over gRPC; the room is joined with it once the server answers.
        val room = awaitValue { LiveKitStandIn.rooms.lastOrNull()?.let(LiveKitStandIn::of)?.takeIf { it.token != null } }
        assertTrue(graph.standIn.calls.any { it.first == "/pellevo.Livekit/CreateToken" })
        room.admit()
        awaitUntil { app.getString(R.string.voice_notification_connected) in texts(activity) }
        val audio = app.getSystemService(AudioManager::class.java)!!
        assertTrue(audio.isSpeakerphoneOn)
        // The session runs in its foreground service.
        val voiceService = GrokVoiceService::class.java.name
        awaitUntil { generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == voiceService } }

        // The agent's events come in on the server topic and the app's go out on the client topic.
        room.receive("realtime_server_events", """{"type":"ping","event_id":"p1","timestamp":1}""")
        awaitUntil { room.published.any { it.first == "realtime_client_event" && "\"pong\"" in it.second } }
        room.receive("realtime_server_events",
            """{"type":"conversation.created","event_id":"e1","previous_item_id":null,"conversation":{"id":"$conversationId","object":"realtime.conversation"}}""")

        // The personalities offered leave out the adults' one; the one chosen goes to the agent as the session's update.
        awaitUntil { "Assistant" in texts(activity) && "Ara" in texts(activity) }
        assertTrue("Unhinged" !in texts(activity))
        click(activity, "Assistant")
        awaitUntil { room.published.any { it.first == "realtime_client_event" && "session.update" in it.second && "be helpful" in it.second } }

        // The microphone is muted and unmuted on the room.
        click(activity, app.getString(R.string.voice_notification_mute))
        awaitUntil { app.getString(R.string.voice_notification_unmute) in texts(activity) }
        assertEquals(false, room.microphoneEnabled)
        click(activity, app.getString(R.string.voice_notification_unmute))
        awaitUntil { app.getString(R.string.voice_notification_mute) in texts(activity) && room.microphoneEnabled }

        // Ending it leaves the room and shows the session's conversation.
        click(activity, app.getString(R.string.voice_notification_end))
        awaitUntil { room.state.value == Room.State.DISCONNECTED && "You asked: a spoken question" in texts(activity) && voiceMode in texts(activity) }
        assertTrue(!audio.isSpeakerphoneOn)
        assertTrue(generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == voiceService })
        finish(controller)
    }
}
