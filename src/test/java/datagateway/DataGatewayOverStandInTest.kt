/*
 * Checks that the feature config for a signed-in user is fetched from the web server of
 * `standIns`, with retries, and is then read through the app component's feature config
 * repository. Both tests go through `chartsEnabledAfterFetching`. It seeds the user's flags, sets
 * how many config fetches fail, stores a signed-in user, waits for three config requests and then
 * reads the chart flag. With two failures the third request succeeds and the flag reads true. With
 * three failures every try fails and the flag stays false. The `@After` step removes the gate
 * override and closes `standIns`, so each test starts with neither.
 */
package datagateway

import ai.x.grok.GrokApplication
import app.analytics.BooleanFlag
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import com.statsig.androidsdk.Statsig
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns

/** The app graph's feature config: a stored user's config is fetched from the data gateway stand-in, stored and read. */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class DataGatewayOverStandInTest {
    /**
     * `standIns` owns the servers. `standIn` is its web server, and the tests set its `userFlags`
     * and `failConfigFetches` and read its `configRequests`.
     */
    private val standIns = StandIns()
    private val standIn = standIns.web

    @After
    fun stop() {
        // `Statsig.overrideGate` is called on the `Statsig` object, so the override would outlive
        // this test instance unless it is removed here.
        Statsig.removeOverride(BooleanFlag.ANDROID_DATA_GATEWAY_CONFIG_ENABLED.key)
        standIns.close()
    }

    /** The app graph's feature config after a signed-in user is stored, with the first [failures] fetches answered 500. */
    private suspend fun chartsEnabledAfterFetching(failures: Int): Boolean {
        standIn.userFlags["u-1"] = mapOf(BooleanFlag.ANDROID_CHARTJS_ENABLED.key to true)
        // Sets how many config fetches are answered 500 before one succeeds. With 2, only the
        // third request returns the flags seeded above.
        standIn.failConfigFetches.set(failures)
        val component = (RuntimeEnvironment.getApplication() as GrokApplication).component()
        // Statsig is started before the gate override below is set.
        testing.StatsigOnce.start()
        // As GrokActivity reads it at start; reads go to the data gateway while Statsig's switch gate is on.
        val features = component.featureConfigRepository.get()
        Statsig.overrideGate(BooleanFlag.ANDROID_DATA_GATEWAY_CONFIG_ENABLED.key, true)
        // Before any user is stored, no config for u-1 has been fetched, so the chart flag reads
        // false.
        assertFalse(features.checkGate(BooleanFlag.ANDROID_CHARTJS_ENABLED))

        // A signed-in user is stored: the gateway asks for that user's config.
        component.credentialsRepository.get().syncSession(
            UserCredential("u-1", "s-1", "token", ProfileTier.Confirmed, "ann", "a@example.com", null, null, null, null, null),
        )
        // Polls every 20 ms for at most 20 s until three config requests have arrived, and throws
        // on time-out. Both tests expect exactly three: the third is either the successful try or
        // the last failed one.
        withTimeout(20_000) { while (standIn.configRequests.size < 3) delay(20) }
        // A read waits while the user's fetch runs.
        return features.checkGate(BooleanFlag.ANDROID_CHARTJS_ENABLED)
    }

    @Test
    fun userConfigIsFetchedOnTheThirdTryStoredAndRead() = runBlocking {
        assertTrue(chartsEnabledAfterFetching(failures = 2))
        assertEquals(3, standIn.configRequests.size)
        // The last request is for the signed-in user, so its `user_type` is AUTHENTICATED.
        assertEquals(JsonPrimitive("AUTHENTICATED"), standIn.configRequests.last()["user_type"])
    }

    @Test
    fun afterThreeFailedTriesNothingIsStored() = runBlocking {
        // Three failures use up every try, so no config is stored and the flag keeps its false
        // value.
        assertFalse(chartsEnabledAfterFetching(failures = 3))
        // Still three requests: nothing is asked for after the last failed try.
        assertEquals(3, standIn.configRequests.size)
    }
}
