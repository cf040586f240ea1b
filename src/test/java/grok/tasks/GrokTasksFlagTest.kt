/*
 * Builds a real StatsigManager and a feature-config repository whose data gateway can neither
 * fetch nor run background work, then feeds GrokTasksFlag through it. After the gate is overridden
 * to true and read, it is overridden to false, and isEnabled still returns true: the first value
 * read is kept.
 */
package grok.tasks

import android.app.Application
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.di.SdkInfo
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
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AuthFixture
import testing.FakeGrpcClient

@RunWith(RobolectricTestRunner::class)
class GrokTasksFlagTest {
    @Test
    fun theTasksGateIsReadOnceAndKept() = runBlocking {
        // Every gRPC call fails with its path as the message, so no server is needed.
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        val statsig = StatsigManager(fixture.context as Application, CoroutineScope(Dispatchers.IO))
        // Statsig's initialization is awaited before gates are overridden and read.
        statsig.initialization.await()
        // This scope's Job is cancelled at once, so coroutines launched in it do not run their
        // bodies.
        val idle = CoroutineScope(Job().apply { cancel() })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
        // The gateway's fetch always throws.
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        val flag = GrokTasksFlag(FeatureConfigRepositoryImpl(statsig, DataGatewayService(configStore, network, fixture.store, idle)))

        Statsig.overrideGate("android_enable_grok_tasks", true)
        assertTrue(flag.isEnabled())
        // The gate is now false, yet the flag still reports true, the value from its first read.
        Statsig.overrideGate("android_enable_grok_tasks", false)
        assertTrue(flag.isEnabled())
    }
}
