package network.logging

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import api.ApiServiceProvider
import app.account.AccountSessionStore
import app.analytics.BooleanFlag
import app.analytics.FeatureConfigRepositoryFactory
import app.analytics.StatsigManager
import app.di.SdkInfo
import app.grok.HeaderInterceptorProvider
import app.network.ConnectivityManagerProvider
import app.network.ContentContext
import app.network.NetworkStateCallback
import app.providers.IoContextProvider
import com.statsig.androidsdk.Statsig
import dagger.internal.InstanceFactory
import datagateway.ConfigStoreProvider
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import datagateway.DataStoreProvider
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.RecordingAnalytics

/** With the network-logging gate on, the device's network changes (through NetworkStateCallback) are tracked. */
@RunWith(RobolectricTestRunner::class)
class NetworkLoggingTest {
    @Test
    fun connectionChangesAreTrackedWhileTheGateIsOn() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as Application
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        testing.StatsigOnce.start()
        val statsig = StatsigManager(app, scope)
        statsig.initialization.await()
        Statsig.overrideGate(BooleanFlag.ANDROID_NETWORK_LOGGING_ENABLED.key, true)
        val featureConfig = FeatureConfigRepositoryFactory.newInstance(statsig, datagatewayFor(app, scope))
        val state = ContentContext()
        val connectivity = ConnectivityManagerProvider(InstanceFactory.create<Context>(app) as InstanceFactory<Context>).get()
        connectivity.registerDefaultNetworkCallback(NetworkStateCallback(state, connectivity))
        val analytics = RecordingAnalytics()
        NetworkLogConfig(state, analytics, featureConfig, scope)
        suspend fun awaitEvents(count: Int) = withTimeout(5_000) { while (analytics.events.size < count) delay(20) }
        awaitEvents(2) // the first state: both events

        val network = ShadowNetwork.newInstance(7)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        awaitEvents(3)

        assertEquals(listOf("NETWORK_CONNECTION_CHANGED", "NETWORK_QUALITY_CHANGED", "NETWORK_CONNECTION_CHANGED"), analytics.events)
        Statsig.removeOverride(BooleanFlag.ANDROID_NETWORK_LOGGING_ENABLED.key)
    }

    /** The data gateway as the app graph builds it (not consulted here: the gates come from Statsig). */
    private fun datagatewayFor(app: Application, scope: CoroutineScope): DataGatewayService {
        val store = ConfigStoreProvider(DataStoreProvider(InstanceFactory.create<Context>(app) as InstanceFactory<Context>,
            InstanceFactory.create(scope) as InstanceFactory<CoroutineScope>, IoContextProvider())).get()
        val interceptor = DataGatewayInterceptor()
        val api = ApiServiceProvider(Provider { interceptor }, HeaderInterceptorProvider(Provider { Unit }, Provider { null })).get()
        return DataGatewayService(store, DataGatewayNetworkClient(store, api, interceptor, SdkInfo.DEFAULT, Dispatchers.IO),
            AccountSessionStore(app, SdkInfo, scope, Dispatchers.IO), scope)
    }
}
