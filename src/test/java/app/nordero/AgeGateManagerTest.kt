/*
 * Builds an AgeGateManager for an anonymous session on a real UserProfileStore and a per-user
 * preferences store. It then saves birth years relative to the current UTC year and checks both
 * age queries. Before any year is saved, the 13 check is unknown and the group is NOT_VERIFIED.
 * The gRPC client throws on every call, so the age data must come from local storage alone.
 */
package app.nordero

import app.age.AgeStatus
import app.auth.client.AnonCredentials
import app.datastore.UserPreferencesDataStoreFactory
import grok.model.GrokUserId
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AuthFixture
import testing.FakeGrpcClient
import userprofile.UserProfileStore

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class AgeGateManagerTest {
    @Test
    fun anonymousUsersBirthYearIsKeptLocallyAndGivesThe13And18Checks() = runBlocking {
        // Any request reaching the client throws with its path, so a network call by the age gate
        // fails the test.
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        // An anonymous session that expires an hour ahead makes the profile store treat the user
        // as anonymous.
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))
        val scope = CoroutineScope(Dispatchers.IO)
        val profile = UserProfileStore(
            fixture.clients, fixture.generator, fixture.analytics, fixture.authService, fixture.store, scope, Dispatchers.IO,
        )
        val preferences = UserPreferencesDataStoreFactory(Dispatchers.IO, scope, fixture.context, GrokUserId("anon-1"))
        val ageGate = AgeGateManager(profile, AgeVerifier(), NordeRoRepository(preferences))

        assertNull(ageGate.isAtLeast13())
        assertEquals(AgeStatus.NOT_VERIFIED, ageGate.getAgeGroup())

        // Years are taken from the current UTC year, so the ages stay fixed whenever the test
        // runs.
        val thisYear = Clock.System.now().toDatetimeInstant().toLocalDateTime(TimeZone.UTC).year
        // At 15 the user is at least 13 yet still UNDER_AGE, while 30 is OVER_AGE, so the group
        // threshold lies between 15 and 30.
        ageGate.saveBirthYear(thisYear - 15)
        assertEquals(true, ageGate.isAtLeast13())
        assertEquals(AgeStatus.UNDER_AGE, ageGate.getAgeGroup())

        // Saving again replaces the stored year: at 10 the 13 check turns false.
        ageGate.saveBirthYear(thisYear - 10)
        assertEquals(false, ageGate.isAtLeast13())

        ageGate.saveBirthYear(thisYear - 30)
        assertEquals(AgeStatus.OVER_AGE, ageGate.getAgeGroup())
    }
}
