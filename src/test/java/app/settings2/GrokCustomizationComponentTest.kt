/*
 * Tests GrokCustomizationComponent against AuthFixture with a fake gRPC client that fails any
 * unlisted path. Preferences come from a per-user DataStore for "u1", and feature configuration
 * comes from idleFeatures. Each test performs an action through a handler object or a lifecycle
 * change. It then waits, bounded by a 10-second withTimeout, for the result to appear on
 * settingsFlow, in GrokSettings, in the session store or in the analytics events.
 */
package app.settings2

import android.app.Application
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.auth.client.LoadedCredential
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.datastore.UserPreferencesDataStoreFactory
import app.di.SdkInfo
import app.preferences.BooleanPreferenceDataStore
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import app.auth.proto.User
import melbedor.GetSubscriptionsResponse
import com.arkivanov.essenty.lifecycle.resume
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.GrokSettings
import theme.Theme
import testing.AuthFixture
import testing.FakeGrpcClient
import userprofile.UserProfileStore

@RunWith(RobolectricTestRunner::class)
class GrokCustomizationComponentTest {
    @Test
    fun buttonHapticToggleIsStoredAndSignOutClearsTheUser() = runBlocking {
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        // A confirmed user session must exist first so that signing out has something to clear.
        fixture.store.syncSession(UserCredential("u1", "s1", "token", ProfileTier.Confirmed))
        val prefs = UserPreferencesDataStoreFactory(Dispatchers.IO, CoroutineScope(Dispatchers.IO), fixture.context, GrokUserId("u1"))
        val grokSettings = GrokSettings(prefs)
        var reset = false
        // Of the six callbacks, only the third does anything: it sets reset, which the test takes
        // as the sign-out signal.
        val outputs = Dispatcher2({}, {}, { reset = true }, {}, {}, {})
        val settings = GrokCustomizationComponent(
            DefaultComponentContext(LifecycleRegistry()), outputs, fixture.authService, fixture.analytics, fixture.store,
            UserProfileStore(fixture.clients, fixture.generator, fixture.analytics, fixture.authService, fixture.store, CoroutineScope(Dispatchers.IO), Dispatchers.IO),
            grokSettings, idleFeatures(fixture), Dispatchers.Unconfined, BooleanPreferenceDataStore(prefs), { SettingsHandle {} },
        )

        // With index 0, the test expects this handler to write the button-haptic flag.
        HapticToggleHandler(settings, 0).invoke(false)
        // Waits for the shown state to reflect the change before reading the stored value.
        withTimeout(10_000) { settings.settingsFlow.first { !it.isButtonHapticEnabled } }
        // Reads the persisted flag from GrokSettings, so the test checks that the value is stored
        // and not only shown.
        assertFalse(grokSettings.isButtonHapticEnabled())

        // With index 1, the test expects the click to sign out and then call the third Dispatcher2
        // callback.
        SettingsClickHandler(settings, 1).invoke()
        // Polls the flag every 10 ms, since the callback may run after the click returns.
        withTimeout(10_000) { while (!reset) kotlinx.coroutines.delay(10) }
        // The safe casts make the result null when the state is no longer a LoadedCredential or no
        // longer holds a UserCredential.
        assertNull((fixture.store.sessionState.value as? LoadedCredential)?.credential as? UserCredential)
        // Compares the last two events in order: the haptic toggle first, then the sign-out tap.
        assertEquals(listOf("SETTINGS_BUTTON_HAPTIC_TOGGLED", "SIGN_OUT_TAPPED"), fixture.analytics.events.takeLast(2))
    }

    @Test
    fun aChosenThemeAndTheImagineTogglesAreStoredAndShown() = runBlocking {
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        val prefs = UserPreferencesDataStoreFactory(Dispatchers.IO, CoroutineScope(Dispatchers.IO), fixture.context, GrokUserId("u1"))
        val grokSettings = GrokSettings(prefs)
        val settings = GrokCustomizationComponent(
            DefaultComponentContext(LifecycleRegistry()), Dispatcher2({}, {}, {}, {}, {}, {}), fixture.authService, fixture.analytics, fixture.store,
            UserProfileStore(fixture.clients, fixture.generator, fixture.analytics, fixture.authService, fixture.store, CoroutineScope(Dispatchers.IO), Dispatchers.IO),
            grokSettings, idleFeatures(fixture), Dispatchers.Unconfined, BooleanPreferenceDataStore(prefs), { SettingsHandle {} },
        )

        // The same handler type with index 3 takes a Theme value instead of a Boolean.
        HapticToggleHandler(settings, 3).invoke(Theme.LIGHTS_OUT)
        // The setters run inside with(...) so that the coroutine object is an implicit receiver
        // for the call.
        with(FeedVideoAutoPlayToggleCoroutine()) { settings.setFeedVideoAutoPlayToggle(false) }
        with(AutoGenerateVideoToggleCoroutine()) { settings.setAutoGenerateVideoToggle(false) }

        withTimeout(10_000) {
            // One predicate covers all three changes, so a single emitted state must carry the
            // theme and both switched-off toggles.
            settings.settingsFlow.first { it.themeVariant == Theme.LIGHTS_OUT && !it.isImagineFeedAutoPlayEnabled && !it.isImagineAutoGenerateEnabled }
        }
        // The theme is also read back from stored settings, not just from the shown state.
        assertEquals(Theme.LIGHTS_OUT, grokSettings.themeVariant.first())
    }

    @Test
    fun reportingAnIssueIsOfferedOnlyWithoutCustomerSupport() = runBlocking<Unit> {
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        // Unlike the other tests, this one starts a StatsigManager on a live scope and waits for
        // its initialization. That way the gate overrides below take effect.
        val statsig = StatsigManager(fixture.context as Application, CoroutineScope(Dispatchers.IO))
        statsig.initialization.await()
        // Passes the started manager, so idleFeatures uses it instead of building an unstarted
        // one.
        val features = idleFeatures(fixture, statsig)
        val prefs = UserPreferencesDataStoreFactory(Dispatchers.IO, CoroutineScope(Dispatchers.IO), fixture.context, GrokUserId("u1"))
        // A fresh component is built for each check, so each one reads the gates as they stand at
        // that moment.
        fun screen() = GrokCustomizationComponent(
            DefaultComponentContext(LifecycleRegistry()), Dispatcher2({}, {}, {}, {}, {}, {}), fixture.authService, fixture.analytics, fixture.store,
            UserProfileStore(fixture.clients, fixture.generator, fixture.analytics, fixture.authService, fixture.store, CoroutineScope(Dispatchers.IO), Dispatchers.IO),
            GrokSettings(prefs), features, Dispatchers.Unconfined, BooleanPreferenceDataStore(prefs), { SettingsHandle {} },
        )

        Statsig.overrideGate("android_report_an_issue_enabled", true)
        Statsig.overrideGate("customer_support_enabled", false)
        // Report is offered and support hidden while customer support is off.
        withTimeout(10_000) { screen().settingsFlow.first { it.reportEnabled && !it.supportEnabled } }
        Statsig.overrideGate("customer_support_enabled", true)
        // Turning support on flips both: support is shown and report is hidden.
        withTimeout(10_000) { screen().settingsFlow.first { it.supportEnabled && !it.reportEnabled } }
    }

    @Test
    fun eachTimeThePageShowsTheSignedInUserIsFetchedAgainAndStored() = runBlocking<Unit> {
        // Only fetching the user (given name "Ann") and the subscriptions are answered. The
        // subscriptions answer is an empty list.
        val fixture = AuthFixture(FakeGrpcClient { path, _ ->
            when (path) {
                "/selbetra.AuthFrontend/GetUser" -> User(userId = "u1", givenName = "Ann")
                "/melbedor.Subscriptions/GetSubscriptions" -> GetSubscriptionsResponse(emptyList())
                else -> error(path)
            }
        })
        fixture.store.syncSession(UserCredential("u1", "s1", "token", ProfileTier.Confirmed))
        val prefs = UserPreferencesDataStoreFactory(Dispatchers.IO, CoroutineScope(Dispatchers.IO), fixture.context, GrokUserId("u1"))
        val lifecycle = LifecycleRegistry()
        // The component is not kept in a variable: it is reached only through the lifecycle it was
        // given.
        GrokCustomizationComponent(
            DefaultComponentContext(lifecycle), Dispatcher2({}, {}, {}, {}, {}, {}), fixture.authService, fixture.analytics, fixture.store,
            UserProfileStore(fixture.clients, fixture.generator, fixture.analytics, fixture.authService, fixture.store, CoroutineScope(Dispatchers.IO), Dispatchers.IO),
            GrokSettings(prefs), idleFeatures(fixture), Dispatchers.Unconfined, BooleanPreferenceDataStore(prefs), { SettingsHandle {} },
        )

        // Resuming the lifecycle stands for the page being shown, which is expected to start the
        // user fetch.
        lifecycle.resume()
        // Passes once the stored session's credential carries the fetched given name "Ann".
        withTimeout(10_000) { fixture.store.sessionState.first { ((it as? LoadedCredential)?.credential as? UserCredential)?.givenName == "Ann" } }
    }

    /** Feature configuration whose gates never answer (Statsig is not started here). */
    private fun idleFeatures(fixture: AuthFixture, statsig: StatsigManager? = null): FeatureConfigRepositoryImpl {
        // The Job is cancelled before use, so anything launched in this scope is cancelled
        // immediately and never does its work.
        val idle = CoroutineScope(Job().apply { cancel() })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
        // Every remote config fetch fails, so the data gateway never gets fresh configuration.
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        // Without a started manager, a new StatsigManager on the cancelled scope is used, so it
        // never starts.
        return FeatureConfigRepositoryImpl(
            statsig ?: StatsigManager(fixture.context as Application, idle), DataGatewayService(configStore, network, fixture.store, idle),
        )
    }
}
