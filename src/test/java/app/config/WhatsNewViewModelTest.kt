/*
 * Checks that the what's new view model shows the entry from the android_whats_new_config
 * override, and that dismissing it is stored under its unique key so a fresh view model starts out
 * dismissed. The feature repository is built as in the banner test, with an offline gateway and a
 * cancelled scope. Preferences come from a per-user data store factory on IO. Each screen gets its
 * own lifecycle, resumed as soon as the view model is built, and both screens share the same
 * preference store.
 */
package app.config

import android.app.Application
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.datastore.UserPreferencesDataStoreFactory
import app.di.SdkInfo
import app.preferences.BooleanPreferenceDataStore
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
import grok.model.GrokUserId
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AuthFixture
import testing.FakeGrpcClient

@RunWith(RobolectricTestRunner::class)
class WhatsNewViewModelTest {
    @Test
    fun theConfiguredEntryIsShownUntilItIsDismissed() = runBlocking<Unit> {
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        val statsig = StatsigManager(fixture.context as Application, CoroutineScope(Dispatchers.IO))
        statsig.initialization.await()
        Statsig.overrideConfig("android_whats_new_config", mapOf("unique_key" to "release-1", "title" to "New", "cta_text" to "Read"))
        // Both view models read and write this one store for user "u1", so the second one sees the
        // first one's dismissal.
        val prefs = BooleanPreferenceDataStore(UserPreferencesDataStoreFactory(Dispatchers.IO, CoroutineScope(Dispatchers.IO), fixture.context, GrokUserId("u1")))
        val features = features(fixture, statsig)

        val sheet = screen(features, prefs)
        // The wait skips any initial dismissed state until the configured entry appears.
        val shown = withTimeout(10_000) { sheet.state.first { !it.dismissed } }
        // The three fields are compared as one list, so a single failure message shows all of
        // them.
        assertEquals(listOf("New", "Read", "release-1"), listOf(shown.title, shown.ctaText, shown.uniqueKey))

        sheet.dismiss()
        // The dismissal is written asynchronously, so the key built from the unique key
        // "release-1" is polled every 10 ms until it reads true, or until the 10 s timeout fails
        // the test.
        withTimeout(10_000) { while (!prefs.getBoolean("nux.release-1.dismissed")) delay(10) }
        val again = screen(features, prefs)
        // state.value is read only once below, so this pause gives the new view model time to load
        // the config and read the stored flag first.
        delay(2_500)
        // The entry is still configured, yet the stored flag keeps it dismissed.
        assertTrue(again.state.value.dismissed)
    }

    private fun screen(features: FeatureConfigRepositoryImpl, prefs: BooleanPreferenceDataStore): WhatsNewViewModel {
        val lifecycle = LifecycleRegistry()
        // also resumes the lifecycle only after the view model has been constructed and subscribed
        // to it.
        return WhatsNewViewModel(DefaultComponentContext(lifecycle), Dispatchers.Unconfined, features, prefs).also { lifecycle.resume() }
    }

    private fun features(fixture: AuthFixture, statsig: StatsigManager): FeatureConfigRepositoryImpl {
        // The scope is already cancelled, so the gateway's store and service launch nothing.
        val idle = CoroutineScope(Job().apply { cancel() })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
        // Every fetch throws "offline", so only the Statsig override can supply the config.
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        return FeatureConfigRepositoryImpl(statsig, DataGatewayService(configStore, network, fixture.store, idle))
    }
}
