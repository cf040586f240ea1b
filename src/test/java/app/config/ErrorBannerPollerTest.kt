/*
 * Checks that the error banner component publishes the traffic banner config once its lifecycle
 * resumes. The feature-config chain is built by hand. A StatsigManager is awaited until it is
 * initialized, and a local config override is then placed on it. A data-gateway service sits
 * beside it, with a network fetch that always throws and a scope that is already cancelled, so no
 * gateway fetch can succeed. The component reads this repository on an unconfined dispatcher, and
 * the test waits for the first enabled state it emits.
 */
package app.config

import android.app.Application
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.di.SdkInfo
import app.state.ErrorBannerComponent
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.statsig.androidsdk.Statsig
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AuthFixture
import testing.FakeGrpcClient

@RunWith(RobolectricTestRunner::class)
class ErrorBannerPollerTest {
    @Test
    fun theTrafficBannerConfigIsShownWhenTheScreenResumes() = runBlocking<Unit> {
        // Any RPC reaching this client throws with its path as the message, so an unexpected call
        // fails the test and names itself.
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        val statsig = StatsigManager(fixture.context as Application, CoroutineScope(Dispatchers.IO))
        // The config override below is placed only after this initialization has completed.
        statsig.initialization.await()
        Statsig.overrideConfig("traffic_banner_config", mapOf("enabled" to true, "content" to "Busy right now"))
        // The Job is cancelled as it is created, so any coroutine launched in this scope is
        // cancelled before it runs its body. The data store and the gateway service therefore
        // start no background work.
        val idle = CoroutineScope(Job().apply { cancel() })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
        // Every fetch throws "offline", so the network client never has a response to hand back.
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        val features = FeatureConfigRepositoryImpl(statsig, DataGatewayService(configStore, network, fixture.store, idle))
        val lifecycle = LifecycleRegistry()
        // Dispatchers.Unconfined runs the component's coroutines on the calling thread up to their
        // first suspension, so no separate dispatcher has to be driven.
        val banner = ErrorBannerComponent(DefaultComponentContext(lifecycle), Dispatchers.Unconfined, features)

        lifecycle.resume()

        // first { it.enabled } skips any earlier disabled state. The 10 s timeout turns a state
        // that never arrives into a failure instead of a hang.
        val shown = withTimeout(10_000) { banner.childState.first { it.enabled } }
        // Data-class equality checks all three fields at once: the state is enabled and not
        // dismissed, and its content comes from the override.
        assertEquals(ErrorBannerState(enabled = true, dismissed = false, content = "Busy right now"), shown)
    }
}
