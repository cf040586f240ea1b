/*
 * Checks that the app's startup initializers, with the network-logging gate overridden on, report
 * the device's network changes as analytics events. A collector copies the names of the two
 * network events from grokAnalytics' trackedEvents into a synchronized list while GrokActivity is
 * started. The test idles the main looper until the first two events arrive. It then adds a
 * network with internet capability to the shadow ConnectivityManager and calls onAvailable on
 * every registered callback, waiting for a third event. The rule cancels the collector's scope and
 * removes the gate override afterwards.
 */
package network.logging

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.analytics.AnalyticsEvent
import app.analytics.BooleanFlag
import app.auth.client.AnonCredentials
import app.login.FromTheStart
import com.statsig.androidsdk.Statsig
import java.time.Duration
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Started with the app (the root graph's initializers): while the network-logging gate is on, the device's network changes are tracked. */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class NetworkLoggingTest {
    /**
     * The rule cancels this scope, which ends the collector launched on it.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @get:Rule val start = FromTheStart {
        scope.cancel()
        Statsig.removeOverride(BooleanFlag.ANDROID_NETWORK_LOGGING_ENABLED.key)
    }

    @Test
    fun connectionChangesAreTrackedWhileTheGateIsOn() {
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        testing.StatsigOnce.start()
        Statsig.overrideGate(BooleanFlag.ANDROID_NETWORK_LOGGING_ENABLED.key, true)
        // A stored account: analytics sends (rather than queues) what it is given.
        runBlocking { app.component().credentialsRepository.get().syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours)) }
        // The list is synchronized because the collector adds to it from an IO thread while the
        // test thread reads its size.
        val events = java.util.Collections.synchronizedList(mutableListOf<String>())
        val network = listOf(AnalyticsEvent.NETWORK_CONNECTION_CHANGED, AnalyticsEvent.NETWORK_QUALITY_CHANGED).map { it.eventName }
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            app.component().grokAnalytics.get().trackedEvents().collect { if (it in network) events += it }
        }
        Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_MAIN).setClassName(app, GrokActivity::class.java.name)).create().start().visible()
        // Each round idles the main looper for 300 ms so that delayed posts run. The wait gives up
        // after 20 seconds of wall time, and a shortfall then shows in the final assertion.
        fun awaitEvents(count: Int) {
            val end = System.currentTimeMillis() + 20_000
            while (events.size < count && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                Thread.sleep(20)
            }
        }
        awaitEvents(2) // the first state: both events

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetwork.newInstance(7)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(wifi, capabilities)
        // The capabilities are registered first, so a callback that looks them up for this network
        // finds internet access.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(wifi) }
        awaitEvents(3)

        // The expected order is connection then quality for the first state, then only a
        // connection event for the new network, with no second quality event.
        assertEquals(listOf(network[0], network[1], network[0]), events)
    }
}
