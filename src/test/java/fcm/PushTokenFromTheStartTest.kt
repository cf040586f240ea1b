/*
 * Starts GrokActivity and polls the log for the line the app writes when the push token request
 * fails. It idles the main looper every 10 ms, for at most 60 s of wall time. The test passes once
 * that line appears. The `FromTheStart` rule is given `standIns::close`.
 */
package fcm

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.os.Looper
import app.login.FromTheStart
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.StandIns

/**
 * The root screen asks Firebase for the device's push token as the app starts. Firebase is an outside service: with the
 * placeholder options (no project) it answers with an error, without a network call, and the app logs it; a token it
 * did hand over would be registered as FcmTokenSyncTest shows.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenFromTheStartTest {
    private val standIns = StandIns()
    @get:Rule val start = FromTheStart(standIns::close)

    @Test
    fun theStartAsksFirebaseForThePushToken() {
        val application = RuntimeEnvironment.getApplication() as GrokApplication
        // Created, started and made visible so that the root screen composes and its start-up work
        // runs.
        Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(application, GrokActivity::class.java.name))
            .create().start().visible()
        val end = System.currentTimeMillis() + 60_000
        // The loop ends either on the log line or at the deadline, and the assertion below fails
        // if only the deadline ended it.
        while (ShadowLog.getLogs().none { it.msg.contains("FCM token generation error") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("FCM token generation error") })
    }
}
