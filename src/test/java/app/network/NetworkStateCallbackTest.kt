/*
 * Drives the app graph's network state provider through the shadow ConnectivityManager's
 * registered callbacks and reads back the quality, Wi-Fi flag and connection state. Each changed
 * call builds fresh capabilities with the given downstream and upstream bandwidths, optionally
 * Wi-Fi, and delivers them to every callback. The later part adds the internet capability, reports
 * the network available, then lost.
 */
package app.network

import ai.x.grok.GrokApplication
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The app graph's network state (what network logging reports): link quality from the bandwidth, Wi-Fi, a connection and its loss. */
@RunWith(RobolectricTestRunner::class)
class NetworkStateCallbackTest {
    @Test
    fun qualityIsTheHighestLevelBothDirectionsMeetAndWifiWithoutAnEstimateIsGreat() {
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        // Taken from the app component, so the callbacks exercised are the ones the application
        // itself registered.
        val state = app.component().networkStateProvider.get()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = ShadowNetwork.newInstance(3)
        // Reads the quality right after delivery, so the callbacks must update networkInfo
        // synchronously.
        fun changed(down: Int, up: Int, wifi: Boolean = false): CurrencyAdapter {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).setLinkDownstreamBandwidthKbps(down)
            shadowOf(capabilities).setLinkUpstreamBandwidthKbps(up)
            if (wifi) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
            return state.networkInfo.value.quality
        }

        // 2000 down and 1000 up gives Great, while 1999 down drops to Good, so the 2000 downstream
        // threshold is inclusive.
        assertEquals(CurrencyAdapter.Great, changed(2000, 1000))
        assertEquals(CurrencyAdapter.Good, changed(1999, 1000))
        // 600 down and 200 up reaches only Poor.
        assertEquals(CurrencyAdapter.Poor, changed(600, 200))
        // 100 down with 1000 up is Unknown: a fast upstream does not lift a downstream below the
        // lowest level, because quality is the level both directions meet.
        assertEquals(CurrencyAdapter.Unknown, changed(100, 1000))
        // On Wi-Fi with zero bandwidths, meaning no estimate, quality is Great and wifiConnected
        // becomes true.
        assertEquals(CurrencyAdapter.Great, changed(0, 0, wifi = true))
        assertTrue(state.wifiConnected.value)

        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // The capabilities are set on the shadow so that onAvailable can look them up for this
        // network.
        connectivity.setNetworkCapabilities(network, internet)
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        assertEquals(NetworkStatus.Connected, state.networkInfo.value.connectionState)
        // Losing the network clears both the connection state and the Wi-Fi flag set earlier.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        assertEquals(NetworkStatus.Disconnected, state.networkInfo.value.connectionState)
        assertFalse(state.wifiConnected.value)
    }
}
