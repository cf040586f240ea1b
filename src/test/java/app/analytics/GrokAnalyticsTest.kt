/*
 * Checks that an event tracked while no credentials are stored is held, then sent once an
 * anonymous credential is synced; the send is observed through the analytics object's
 * trackedEvents flow. The features helper builds a feature repository whose data-gateway scope is
 * already cancelled and whose fetch always fails. Gates therefore come from Statsig alone.
 */
package app.analytics

import android.app.Application
import app.auth.client.AnonCredentials
import app.di.SdkInfo
import chat.ActiveConversationState
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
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

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class GrokAnalyticsTest {
    @Test
    fun anEventTrackedBeforeSignInIsSentOnceTheCredentialsAreKnown() = runBlocking {
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        val app = fixture.context as Application
        // A default FirebaseApp with minimal options is set up before the analytics object is
        // built.
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("p").build())
        // Mixpanel's crash handler passes uncaught exceptions on to the default handler, or exits the process when there is
        // none (as in a plain JVM): keep the JVM's default behaviour (print) for the tests that run after this one.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val scope = CoroutineScope(Dispatchers.IO)
        val statsig = StatsigManager(app, scope)
        val analytics = GrokAnalytics(scope, app, ActiveConversationState(), fixture.store, features(fixture, statsig), statsig, Dispatchers.IO)
        // Unconfined runs the collector right away, up to its first suspension, so it is
        // subscribed before the event is tracked.
        val sent = async(Dispatchers.Unconfined) { analytics.trackedEvents().first() }

        analytics.track(AnalyticsEvent.FEEDBACK_RATING)
        // The expiry is one hour ahead, so the credential counts as valid when the held event is
        // sent.
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))

        // The 20-second limit fails the test instead of letting it hang if the event is never
        // sent.
        assertEquals("feedback_rating", withTimeout(20_000) { sent.await() })
    }

    private fun features(fixture: AuthFixture, statsig: StatsigManager): FeatureConfigRepositoryImpl {
        // The scope's Job is cancelled before use, so anything launched in it is cancelled at
        // once.
        val idle = CoroutineScope(Job().apply { cancel() })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        return FeatureConfigRepositoryImpl(statsig, DataGatewayService(configStore, network, fixture.store, idle))
    }
}
