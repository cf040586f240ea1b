/*
 * Drives VoiceModeViewModel under Robolectric against a real ComponentActivity and a
 * PermissionRequester built on it, and checks the order in which permissions are asked for. The
 * shared VoiceFixture supplies the controller, age gate and auth store. Each test starts the
 * fixture, resumes the activity, builds the view model and calls observeState. It then polls the
 * main looper until the activity records a request or the view model exposes a rationale. The
 * first test answers each system request through the shadow activity and waits for the session's
 * token. The second shows the microphone rationale first and lets the request through by
 * completing the rationale's answer.
 */
package app.voice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import app.navigation.SettingsLauncher
import app.permission.ActivityPermissionHolder
import app.permission.PermissionChecker
import app.permission.PermissionRequester
import app.permission.PermissionStore
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import grok.model.GrokConversationId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoiceModeViewModelTest {
    private val voice = VoiceFixture()
    /**
     * create() alone leaves the activity created but not started; each test calls start().resume()
     * itself, after the requester below exists.
     */
    private val activityController = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity = activityController.get()
    // The requester registers its launcher before the activity starts.
    private val requester = PermissionRequester(
        ActivityPermissionHolder(activity),
        PermissionChecker(activity.application),
        Dispatchers.Main,
        PermissionStore(activity.application, voice.scope, Dispatchers.IO),
    )

    @Test
    fun openingVoiceModeAsksForNotificationsThenTheMicrophoneThenConnects() = runBlocking {
        voice.start()
        val controller = voice.controller()
        // Polls up to 20 s until the controller reports the remote config as enabled, before the
        // activity resumes or the view model is built.
        withTimeout(20_000) { controller.state.first { it.config.remoteConfig.enabled } }
        activityController.start().resume()
        val screen = object : SettingsLauncher {
            override fun onInteraction() = Unit
            override fun onDismiss(conversationId: GrokConversationId?) = Unit
        }
        val component = VoiceModeViewModel(
            DefaultComponentContext(LifecycleRegistry()), screen, controller, voice.ageGate, voice.auth.store, requester, Dispatchers.Main,
        )

        component.observeState()
        // The loop's order is the order the requests must arrive in: the first request seen must
        // name POST_NOTIFICATIONS alone, the second RECORD_AUDIO alone, or the assertion inside
        // fails.
        for (permission in listOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO)) {
            // The system's dialog, answered as the system hands the answer back (which ends the activity's request).
            val asked = withTimeout(10_000) {
                // nextStartedActivityForResult removes the intent it returns, so each pass of the
                // outer loop waits for a new request rather than seeing the previous one again.
                var started = shadowOf(activity).nextStartedActivityForResult
                // The request is launched through Dispatchers.Main, so the main looper has to be
                // idled between 20 ms polls for it to be posted.
                while (started == null) { idleMain(); delay(20); started = shadowOf(activity).nextStartedActivityForResult }
                started.intent
            }
            assertEquals(listOf(permission), asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!.toList())
            // The grant is recorded on the shadow application before the result arrives, so a
            // later permission check by the requester sees it granted.
            shadowOf(activity.application).grantPermissions(permission)
            // The result intent mirrors the system's reply: the same names extra plus a results
            // array whose only entry is PERMISSION_GRANTED.
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(permission))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_GRANTED)))
        }

        // Both granted: the voice session connects and fetches its token.
        withTimeout(20_000) { while (controller.state.value.token == null) { idleMain(); delay(50) } }
        // With both permissions granted, no permission nudge is left visible.
        assertEquals(null, component.stateFlow.value.visibleVoiceModePermissionNudge)
    }

    @Test
    fun aPermissionDeniedBeforeShowsItsRationaleAndIsAskedOnceTheUserGoesOn() = runBlocking {
        voice.start()
        val controller = voice.controller()
        activityController.start().resume()
        // Notifications are already granted, so only the microphone is left to ask about.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Marks RECORD_AUDIO as one whose rationale should be shown, which makes the view model
        // surface a rationale instead of asking the system straight away.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true)
        val screen = object : SettingsLauncher {
            override fun onInteraction() = Unit
            override fun onDismiss(conversationId: GrokConversationId?) = Unit
        }
        val component = VoiceModeViewModel(
            DefaultComponentContext(LifecycleRegistry()), screen, controller, voice.ageGate, voice.auth.store, requester, Dispatchers.Main,
        )

        component.observeState()
        // The screen shows the microphone's rationale; the system is asked only once the user goes on.
        val (rationale, answer) = withTimeout(10_000) { while (component.rationaleRequest.value == null) { idleMain(); delay(20) }; component.rationaleRequest.value!! }
        assertEquals(MicrophonePermissionState(false), rationale)
        // No system request has been made yet, because asking waits on the answer.
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        // Completing with true lets the requester go on; the wait below ends only once the last
        // request names RECORD_AUDIO and nothing else.
        answer.complete(true)
        withTimeout(10_000) {
            while (shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList() != listOf(Manifest.permission.RECORD_AUDIO)) { idleMain(); delay(20) }
        }
    }

    /**
     * Runs every task queued on the main looper, which is where Dispatchers.Main work lands under
     * Robolectric.
     */
    private fun idleMain() = shadowOf(android.os.Looper.getMainLooper()).idle()
}
