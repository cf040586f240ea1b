/*
 * Tests how the feature repository chooses between Statsig and the data-gateway config store, and
 * how the gateway's network client reports a body that fails while being read. In the first test,
 * the gateway's stored map turns a gate on while Statsig holds it off, so the answer shows which
 * source was read. The second test hands the client a body whose source throws on every read.
 */
package app.analytics

import android.app.Application
import app.datagateway.DataGatewayUser
import app.datagateway.UserType
import app.di.SdkInfo
import com.statsig.androidsdk.Statsig
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import java.io.IOException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AuthFixture
import testing.FakeGrpcClient

@RunWith(RobolectricTestRunner::class)
class FeatureConfigRepositoryImplTest {
    @Test
    fun gatesAreReadFromTheDataGatewayOnlyWhileStatsigSwitchesItOn() = runBlocking {
        // The fake gRPC client fails on any call, naming its path, so an unexpected call shows up
        // at once.
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        val scope = CoroutineScope(Dispatchers.IO)
        val statsig = StatsigManager(fixture.context as Application, scope)
        // Waits for Statsig to finish initializing so the overrides below apply to a ready client.
        statsig.initialization.await()
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, scope, Dispatchers.IO))
        // The fetch always fails, so the gateway's value can only come from the state set directly
        // on the store.
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val gateway = DataGatewayService(configStore, DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, Dispatchers.IO),
            fixture.store, scope)
        gateway.updateUser(DataGatewayUser("u-1", UserType.AUTHENTICATED, null, null, null))
        // The gateway map says true for the gate under test.
        configStore.state = ConfigMap(mapOf(BooleanFlag.ANDROID_CHARTJS_ENABLED.key to true))
        val features = FeatureConfigRepositoryImpl(statsig, gateway)
        // Statsig says false for the same gate, so the two sources disagree.
        Statsig.overrideGate(BooleanFlag.ANDROID_CHARTJS_ENABLED.key, false)
        try {
            Statsig.overrideGate(BooleanFlag.ANDROID_DATA_GATEWAY_CONFIG_ENABLED.key, false)
            // With the switch off, Statsig's false is returned.
            assertFalse(features.checkGate(BooleanFlag.ANDROID_CHARTJS_ENABLED))
            Statsig.overrideGate(BooleanFlag.ANDROID_DATA_GATEWAY_CONFIG_ENABLED.key, true)
            // With the switch on, the gateway's true wins.
            assertTrue(features.checkGate(BooleanFlag.ANDROID_CHARTJS_ENABLED))
        } finally {
            // Statsig is one per process: later tests read their gates from Statsig again.
            Statsig.removeOverride(BooleanFlag.ANDROID_DATA_GATEWAY_CONFIG_ENABLED.key)
            Statsig.removeOverride(BooleanFlag.ANDROID_CHARTJS_ENABLED.key)
        }
    }

    @Test
    fun aBodyThatBreaksWhileReadEndsTheFetchAsAFailure() = runBlocking {
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, CoroutineScope(Dispatchers.IO), Dispatchers.IO))
        // The response arrives, then the connection drops while its body is read.
        val api = object : DataGatewayApiService {
            override suspend fun fetch(): ResponseBody =
                object : ForwardingSource(Buffer()) { override fun read(sink: Buffer, byteCount: Long): Long = throw IOException("reset") }.buffer().asResponseBody()
        }
        val client = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, Dispatchers.IO)
        // The IOException must come back as a failed Result rather than be thrown out of
        // fetchFeatureConfig.
        assertTrue(client.fetchFeatureConfig(DataGatewayUser("u-1", UserType.AUTHENTICATED, null, null, null)).isFailure)
    }
}
