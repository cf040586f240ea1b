/*
 * Drives the voice foreground service through the static start call, which queues an intent, and
 * builds the service from that intent. The test then checks the service's notification: its
 * buttons, where a tap leads, that its button broadcasts reach a registered receiver, the buttons
 * after an update, and the manager's stop request.
 */
package ai.x.grok.voice.service

import ai.x.navigation.GrokDeepLink
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import app.receiver.VoiceActionReceiver
import links.DeepLinkParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import voiceservice.VoiceServiceManager

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GrokVoiceServiceTest {
    @Test
    fun foregroundNotificationButtonsReachTheVoiceSession() {
        val context = RuntimeEnvironment.getApplication()
        // Records the receiver's callbacks in the order they fire.
        val calls = mutableListOf<String>()
        val manager = VoiceServiceManager(context)
        // The three callbacks are, in order, close, mute and unmute, matching the recorded names.
        manager.receiver = VoiceActionReceiver({ calls += "close" }, { calls += "mute" }, { calls += "unmute" })
        val filter = IntentFilter().apply {
            addAction(VoiceActionReceiver.ACTION_CLOSE)
            addAction(VoiceActionReceiver.ACTION_MUTE)
            addAction(VoiceActionReceiver.ACTION_UNMUTE)
        }
        context.registerReceiver(manager.receiver, filter, Context.RECEIVER_NOT_EXPORTED)

        // Under Robolectric this only records the start intent; nextStartedService takes it so the
        // service can be built from it.
        GrokVoiceService.startService(context, false, true, 1_000L, false)
        val started = shadowOf(context).nextStartedService
        // Flags 0 and start ID 1 for the single start command.
        val service = Robolectric.buildService(GrokVoiceService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        // With the first flag false, the buttons read Mute then End; the update below, with it
        // true, shows Unmute in the first place.
        assertEquals(listOf("Mute", "End"), notification.actions.map { it.title.toString() })
        // A tap on the notification opens the app on voice mode.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(GrokDeepLink.Voice, DeepLinkParser.from(tap.data!!, tap))

        // Fires the first button's PendingIntent and then the second's; idling the main looper
        // delivers both broadcasts.
        notification.actions[0].actionIntent.send()
        notification.actions[1].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // The recorded order proves the first button is mute and the second is close.
        assertEquals(listOf("mute", "close"), calls)

        GrokVoiceService.updateNotification(context, true, true, 1_000L, false)
        // Read back from NotificationManager by its ID, since the update is posted without going
        // through the service.
        val updated = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(GrokVoiceService.NOTIFICATION_ID)
        assertEquals(listOf("Unmute", "End"), updated.actions.map { it.title.toString() })

        manager.stopService()
        // The stop intent must name the service class.
        assertEquals(GrokVoiceService::class.java.name, shadowOf(context).nextStoppedService.component?.className)
    }
}
