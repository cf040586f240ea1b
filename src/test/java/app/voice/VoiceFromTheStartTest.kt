/*
 * Drives the real activity under Robolectric from launch through voice mode, with LiveKit's
 * classes shadowed so the test can admit rooms, push server events into them and read the client
 * events they publish. Remote config is set through Statsig overrides before the page opens. Each
 * test follows the same order. openVoiceMode reaches the page and taps the button. answer replies
 * to each system permission request in the order the app makes them. The test then waits for a
 * room that holds a token, admits it, and checks the screen through the Compose semantics tree.
 * Every wait polls a condition with awaitUntil or awaitValue rather than sleeping.
 */
package app.voice

import ai.x.grok.R
import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import ai.x.grok.voice.service.GrokVoiceService
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.camera2.CameraManager
import android.provider.Settings
import androidx.camera.core.ImageAnalysis
import app.account.getCredential
import app.camera.PhotoViewModel
import app.camera4.CameraSession
import camera.CameraImage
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
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.login.FromTheStart
import com.statsig.androidsdk.Statsig
import io.livekit.android.room.Room
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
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
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The rule is handed graph::stop, so the graph built for each test instance is stopped by the
     * rule once the test ends.
     */
    @get:Rule val start = FromTheStart(graph::stop)

    @Test
    fun voiceModeStartedOnTheConversationPageTalksInTheRoomWithTheChosenPersonalityAndEndsOnItsConversation() {
        // A returning anonymous user; the conversation the voice agent keeps for the session, made on the service.
        val conversationId = runBlocking {
            // The generator runs first, then one CreateConversationAndRespond is sent and the
            // first Success carrying a conversation id is taken; a non-Success emission fails the
            // cast, and a flow with no id fails firstNotNullOf.
            graph.generator.generateWithRetry(0, 3, 1L)
            GrokGrpcCallCoroutine(graph.clients.chatClient(), graph.analytics, "create_conversation_and_respond", graph.generator,
                { CreateConversationAndRespond() }, this, CreateConversationAndRespondRequest(message = "a spoken question"))
                .toList().firstNotNullOf { ((it as Success).value).conversation?.conversation_id }
        }
        // The remote config: voice on, two personalities, one of them for adults only (this user's age isn't known).
        Statsig.overrideConfig("android_voice_config", mapOf("enabled" to true))
        // The personalities omit enableSearch and kids, leaving those to the decoder's defaults;
        // only mature is set, and only on the second one.
        Statsig.overrideConfig("voice_mode_config", mapOf(
            "personalities" to listOf(
                mapOf("id" to "assistant", "title" to "Assistant", "prompt" to "be helpful"),
                mapOf("id" to "unhinged", "title" to "Unhinged", "prompt" to "be rude", "mature" to true),
            ),
            "voices" to listOf(mapOf("id" to "Ara", "name" to "Ara", "description" to "warm", "prompt" to "speak warmly")),
        ))
        // openVoiceMode returns right after the tap, and the prompts then come one at a time;
        // answer fails if a request names a different permission, which pins the order to
        // notifications first, then microphone.
        val controller = openVoiceMode()
        val activity = controller.get()
        // Notifications, then the microphone, are asked for and granted.
        answer(activity, android.Manifest.permission.POST_NOTIFICATIONS, true)
        answer(activity, android.Manifest.permission.RECORD_AUDIO, true)

        // The token comes over gRPC; the room is joined with it once the server answers.
        val room = awaitValue { LiveKitStandIn.rooms.lastOrNull()?.let(LiveKitStandIn::of)?.takeIf { it.token != null } }
        assertTrue(graph.standIn.calls.any { it.first == "/pellevo.Livekit/CreateToken" })
        // After admit, the screen is expected to reach the listening status and the audio manager
        // to route sound to the speakerphone.
        room.admit()
        awaitUntil { listening in texts(activity) }
        val audio = app.getSystemService(AudioManager::class.java)!!
        assertTrue(audio.isSpeakerphoneOn)
        // The session runs in its foreground service.
        val voiceService = GrokVoiceService::class.java.name
        // Each nextStartedService call pops one intent, so generateSequence drains every started
        // service until null and matches any that names the voice service class; intents drained
        // here are gone for later checks.
        awaitUntil { generateSequence { shadowOf(app).nextStartedService }.any { it.component?.className == voiceService } }

        // The agent's events come in on the server topic and the app's go out on the client topic.
        room.receive("realtime_server_events", """{"type":"ping","event_id":"p1","timestamp":1}""")
        awaitUntil { room.published.any { it.first == "realtime_client_event" && "\"pong\"" in it.second } }
        // The conversation id reported here is the one created on the service above, whose message
        // the end of the test expects to see on the page.
        room.receive("realtime_server_events",
            """{"type":"conversation.created","event_id":"e1","previous_item_id":null,"conversation":{"id":"$conversationId","object":"realtime.conversation"}}""")

        // The personalities offered leave out the adults' one; the one chosen goes to the agent as the session's update.
        // The voices are listed once asked for.
        click(activity, app.getString(R.string.voice_control_voices))
        // laidOut runs on every poll, because the personality and voice lists compose their items
        // only when laid out and would otherwise never show these names.
        awaitUntil { laidOut(activity); "Assistant" in texts(activity) && "Ara" in texts(activity) }
        assertTrue("Unhinged" !in texts(activity))
        click(activity, "Assistant")
        // The session update has to carry the chosen personality's prompt, so the published
        // payload is searched for both session.update and be helpful.
        awaitUntil { room.published.any { it.first == "realtime_client_event" && "session.update" in it.second && "be helpful" in it.second } }

        // The microphone is muted and unmuted on the room.
        click(activity, app.getString(R.string.voice_notification_mute))
        awaitUntil { app.getString(R.string.voice_notification_unmute) in texts(activity) }
        assertEquals(false, room.microphoneEnabled)
        click(activity, app.getString(R.string.voice_notification_unmute))
        // Unmuting waits on the label and the room's microphone flag together, since the two may
        // change in either order.
        awaitUntil { app.getString(R.string.voice_notification_mute) in texts(activity) && room.microphoneEnabled }

        // Ending it leaves the room and shows the session's conversation.
        click(activity, app.getString(R.string.voice_notification_end))
        // laidOut runs on every poll so the conversation page's list composes the message shown
        // after the room disconnects; the voice button showing again confirms the page itself is
        // back.
        awaitUntil { laidOut(activity); room.roomState.value == Room.State.DISCONNECTED && "You asked: a spoken question" in texts(activity) && voiceModeButton(activity) != null }
        assertTrue(!audio.isSpeakerphoneOn)
        // Ending the session turns the speakerphone back off and stops the same foreground
        // service, found by draining the stopped-service queue the same way as the started one.
        assertTrue(generateSequence { shadowOf(app).nextStoppedService }.any { it.component?.className == voiceService })
        finish(controller)
    }

    @Test
    fun theCameraToggleAsksForTheCameraAndSendsItsFramesIntoTheSessionAtTheConfiguredInterval() {
        // A device with a camera; the remote config allows the camera, a frame a minute at most.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        Statsig.overrideConfig("android_voice_config", mapOf("enabled" to true, "cameraEnabled" to true))
        // An interval of 60000 ms means a second frame arriving within a minute of the first must
        // be dropped, which is checked below; the compression quality is set but never asserted.
        Statsig.overrideConfig("android_voice_camera_config", mapOf("frameUploadIntervalMs" to 60_000, "frameCompressionQuality" to 40))
        val controller = openVoiceMode()
        val activity = controller.get()
        answer(activity, android.Manifest.permission.POST_NOTIFICATIONS, true)
        answer(activity, android.Manifest.permission.RECORD_AUDIO, true)
        val room = awaitValue { LiveKitStandIn.rooms.lastOrNull()?.let(LiveKitStandIn::of)?.takeIf { it.token != null } }
        room.admit()

        // The signed-in credential's user id selects the per-user component, from which the camera
        // permission controller is taken.
        val user = runBlocking { (app as GrokApplication).component().credentialsRepository.get().getCredential() }!!.grokUserId
        val camera = (app as GrokApplication).component().userComponentHolder.getUserComponent(user).cameraPermissionControllerProviderProvider.get()
        // controller is a private field of CameraSession, so it is read by reflection; renaming
        // that field breaks this test at run time, not at compile time.
        val photo = CameraSession::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(camera) as PhotoViewModel

        // Once connected, the toggle asks for the camera. Refused (the system would explain next time), the camera stays
        // off and the next tap opens the app's settings; allowed there, the page reads it again when it comes back.
        val cameraOn = app.getString(R.string.voice_camera_on)
        awaitUntil { cameraOn in texts(activity) }
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA, true)
        click(activity, cameraOn)
        answer(activity, android.Manifest.permission.CAMERA, false)
        awaitUntil { photo.stateFlow.value.permissionState.isCameraPermissionPreviouslyDenied }
        click(activity, cameraOn)
        // The second tap has to open the app's details settings screen instead of starting another
        // permission request.
        awaitValue { shadowOf(activity).nextStartedActivity?.takeIf { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS } }
        assertTrue(room.videoTracks.isEmpty())
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        // pause().resume() reproduces the return from the settings screen, after the shadow has
        // been granted the camera.
        controller.pause().resume()
        awaitUntil { photo.stateFlow.value.permissionState.hasCameraPermission }

        // With the camera allowed, the session publishes its camera track, tells the agent to look, and the camera starts:
        // CameraX's provider is asked for (CameraX's own call). Its device can't run here, so the camera's images are handed
        // to the analyzer the camera session registers on its image analysis.
        click(activity, cameraOn)
        // The track is awaited as the only video track; if two were published, singleOrNull would
        // stay null and the wait would time out.
        val track = awaitValue { room.videoTracks.singleOrNull() }
        awaitUntil { app.getString(R.string.voice_camera_off) in texts(activity) && room.sentVision(true) }
        awaitUntil { photo.initialJob.isActive }
        // startCapture hands back the ImageAnalysis use case. Its registered analyzer is read from
        // the private mSubscribedAnalyzer field, so frames can be delivered without a running
        // camera.
        val analysis = runBlocking { photo.startCapture() }
        val analyzer = ImageAnalysis::class.java.getDeclaredField("mSubscribedAnalyzer").apply { isAccessible = true }.get(analysis) as ImageAnalysis.Analyzer
        // A 4 by 2 bitmap tagged with 90 degrees of rotation; turned upright its width and height
        // swap, giving the 2 to 4 pair asserted below.
        val image = CameraImage(Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888), rotation = 90)
        analyzer.analyze(image)
        // An upright frame reaches the track; the next image comes within the interval and makes none.
        awaitUntil { track.frames.isNotEmpty() }
        // The event after the first frame is kept so that the second analyze, well inside the
        // 60000 ms interval, can be shown to leave it untouched; assertSame checks identity, not
        // equality.
        val sent = photo.eventFlow.value
        analyzer.analyze(image)
        assertSame(sent, photo.eventFlow.value)
        assertEquals(listOf(2 to 4), track.frames)

        // The camera's preview is under the page while it is on; its close turns the camera off.
        click(activity, app.getString(R.string.camera_close))
        // Closing the preview must remove the video track, bring back the camera-on label and make
        // enable_vision false the latest vision event sent.
        awaitUntil { room.videoTracks.isEmpty() && app.getString(R.string.voice_camera_on) in texts(activity) && room.sentVision(false) }
        assertTrue(app.getString(R.string.camera_capture) !in texts(activity))
        finish(controller)
    }

    @Test
    fun theMicrophonesRationaleIsTheVoiceModesDialogAndTheSystemIsAskedOnceItIsConfirmed() {
        Statsig.overrideConfig("android_voice_config", mapOf("enabled" to true))
        // The microphone was refused before, so the voice mode says why it needs it before the system asks.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.RECORD_AUDIO, true)
        val controller = openVoiceMode()
        val activity = controller.get()
        answer(activity, android.Manifest.permission.POST_NOTIFICATIONS, true)
        // Cancelled, the system isn't asked and the session waits with the nudge.
        clickInDialog(activity, app.getString(android.R.string.cancel))
        awaitUntil { dialogRoots(activity).isEmpty() && app.getString(R.string.voice_notification_end) in texts(activity) }
        // A null here means cancelling the dialog started no further permission request.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        // The nudge asks again; confirmed, the system is asked and the session connects.
        click(activity, app.getString(R.string.enable_microphone_access))
        clickInDialog(activity, app.getString(R.string.dialog_confirm))
        answer(activity, android.Manifest.permission.RECORD_AUDIO, true)
        // Confirming the dialog leads to the same flow as a first grant: token, room, admit, then
        // the listening status.
        awaitValue { LiveKitStandIn.rooms.lastOrNull()?.let(LiveKitStandIn::of)?.takeIf { it.token != null } }.admit()
        awaitUntil { listening in texts(activity) }
        finish(controller)
    }

    @Test
    fun refusedNotificationsLeaveTheirPromptOnTheVoiceScreen() {
        Statsig.overrideConfig("android_voice_config", mapOf("enabled" to true))
        val controller = openVoiceMode()
        val activity = controller.get()
        // Notifications are refused but the microphone is granted, so the session still connects,
        // and the notification prompt and its enable button stay beside the listening status.
        answer(activity, android.Manifest.permission.POST_NOTIFICATIONS, false)
        answer(activity, android.Manifest.permission.RECORD_AUDIO, true)
        awaitValue { LiveKitStandIn.rooms.lastOrNull()?.let(LiveKitStandIn::of)?.takeIf { it.token != null } }.admit()
        awaitUntil {
            listening in texts(activity) && app.getString(R.string.voice_notifications_prompt) in texts(activity) &&
                app.getString(R.string.enable_notification_access) in texts(activity)
        }
        finish(controller)
    }

    @Test
    fun aRefusedMicrophoneLeavesTheNudgeWhichAsksAgainAndConnects() {
        Statsig.overrideConfig("android_voice_config", mapOf("enabled" to true))
        val controller = openVoiceMode()
        val activity = controller.get()
        answer(activity, android.Manifest.permission.POST_NOTIFICATIONS, true)
        answer(activity, android.Manifest.permission.RECORD_AUDIO, false)
        // Refused: the session waits for the microphone, with its controls and the nudge to allow it; no token is fetched.
        val nudge = app.getString(R.string.enable_microphone_access)
        awaitUntil { nudge in texts(activity) && app.getString(R.string.voice_notification_end) in texts(activity) }
        // No CreateToken reaches the service while the microphone is refused, so the token fetch
        // waits on that permission.
        assertTrue(graph.standIn.calls.none { it.first == "/pellevo.Livekit/CreateToken" })

        click(activity, nudge)
        answer(activity, android.Manifest.permission.RECORD_AUDIO, true)
        val room = awaitValue { LiveKitStandIn.rooms.lastOrNull()?.let(LiveKitStandIn::of)?.takeIf { it.token != null } }
        room.admit()
        // Once the microphone is granted and the room admitted, the nudge has to disappear as the
        // listening status appears.
        awaitUntil { listening in texts(activity) && nudge !in texts(activity) }
        finish(controller)
    }

    @Test
    fun withTheLatencyCardOnTheSessionShowsItsTokenRequestAndConnectionTimes() {
        Statsig.overrideConfig("android_voice_config", mapOf("enabled" to true, "latencyUIEnabled" to true))
        val controller = openVoiceMode()
        val activity = controller.get()
        answer(activity, android.Manifest.permission.POST_NOTIFICATIONS, true)
        answer(activity, android.Manifest.permission.RECORD_AUDIO, true)
        // Here the raw room is awaited and converted only inside the condition, then admitted; the
        // result is the same admitted room the other tests use.
        LiveKitStandIn.of(awaitValue { LiveKitStandIn.rooms.lastOrNull()?.takeIf { LiveKitStandIn.of(it).token != null } }).admit()

        // The first commit's TokenLatencyDebug card: the token's request id, each stage's time that was taken, the total.
        awaitValue { texts(activity).firstOrNull { Regex("Token request ID: \n[0-9a-f-]{36}\n(.*\n)*Connected in total: \\d+ms\n").matches(it) } }
        finish(controller)
    }

    /** The conversation page of a returning anonymous user (the login skipped), its voice mode button tapped. */
    private fun openVoiceMode(): ActivityController<GrokActivity> {
        // Clearing the shared room list keeps rooms from an earlier test from satisfying the waits
        // that follow.
        LiveKitStandIn.rooms.clear()
        val controller = startActivity(Intent(Intent.ACTION_MAIN).setClassName(app, "ai.x.grok.main.GrokActivity"))
        val activity = controller.get()
        val skip = app.getString(R.string.login_skip)
        val input = { find(root(activity)) { it.config.getOrNull(SemanticsProperties.EditableText) != null } }
        // Either the login screen with its skip button or the page with an editable input may
        // appear first; skip is tapped only in the first case.
        awaitUntil { skip in texts(activity) || input() != null }
        if (skip in texts(activity)) click(activity, skip)
        awaitValue(input)
        val button = awaitValue { voiceModeButton(activity) }
        // The button's OnClick semantics action is invoked directly rather than dispatching a
        // touch event.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        return controller
    }

    /**
     * Lays the screen out, as Compose's test rule does while it waits: Robolectric draws no frames, and a lazy list places
     * (and composes) its items only when laid out.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun laidOut(activity: GrokActivity) =
        ((activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()

    /** The voice screen's status once connected (typed in, with its cursor). */
    private val listening get() = app.getString(R.string.voice_status_listening) + "_"

    /** The conversation page's voice mode button (an icon: its description names it). */
    private fun voiceModeButton(activity: GrokActivity) = find(root(activity)) {
        // A node matches when it is clickable and some node inside it has the voice mode label in
        // its content description; an icon with no description never matches.
        it.config.getOrNull(SemanticsActions.OnClick) != null &&
            find(it) { node -> app.getString(R.string.voice_mode_button) in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } != null
    }

    /** The Compose roots of the windows over the activity's (its dialogs). */
    private fun dialogRoots(activity: GrokActivity): List<SemanticsNode> {
        // WindowManagerGlobal is hidden framework API, so its singleton and its mViews list of
        // attached root views are reached by reflection.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // Every root view except the activity's decor view is searched, which leaves the dialog
        // windows.
        return views.toList().filter { it !== activity.window.decorView }.flatMap(::composeRoots)
    }

    /**
     * Walks the view tree depth first and stops at each Compose root, returning its unmerged
     * semantics root so each node keeps its own texts and actions.
     */
    private fun composeRoots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the button that holds [label] in the dialog on screen. */
    private fun clickInDialog(activity: GrokActivity, label: String) =
        awaitValue { dialogRoots(activity).firstNotNullOfOrNull { root -> find(root) { it.config.getOrNull(SemanticsActions.OnClick) != null && label in texts(it) } } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /** The last vision update the agent got. */
    private fun LiveKitStandIn.ShadowRoom.sentVision(enabled: Boolean) =
        published.lastOrNull { it.first == "realtime_client_event" && "enable_vision" in it.second }?.second?.contains("\"enable_vision\":$enabled") == true

    /** Waits for the system to be asked for [permission] alone, and gives the user's answer as the system hands it back. */
    private fun answer(activity: GrokActivity, permission: String, granted: Boolean) {
        // The request arrives as an activity-for-result intent whose names extra has to list
        // exactly this permission, so a request bundling two permissions fails.
        val asked = awaitValue { shadowOf(activity).nextStartedActivityForResult?.intent }
        assertEquals(listOf(permission), asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
        // The shadow's grant state is changed before the result is delivered, so a permission
        // check made while the result is handled sees the same answer.
        if (granted) shadowOf(app).grantPermissions(permission) else shadowOf(app).denyPermissions(permission)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The reply uses the same names and results extras as the permission request contract,
        // with RESULT_OK and one result per requested name.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(permission))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
    }
}
