/*
 * Checks what UserProfileStore sends for a name edit and for a birth date. It runs through
 * AuthFixture with a handler that records every request and answers only EditUser and
 * SetBirthDate, failing on any other path. A confirmed session is synced into the store first, so
 * the profile calls have a signed-in user to run as.
 */
package userprofile

import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.auth.proto.User
import app.result.Success
import auth.mgmt.EditUserRequest
import auth.mgmt.SetBirthDateRequest
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toJavaInstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AuthFixture
import testing.FakeGrpcClient

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class UserProfileStoreTest {
    @Test
    fun nameEditSendsOnlyTheGivenNamesInTheFieldMaskAndBirthDateIsSet() = runBlocking {
        val sent = mutableListOf<Any>()
        val fixture = AuthFixture(FakeGrpcClient { path, request ->
            sent += request
            when (path) {
                "/selbetra.AuthFrontend/EditUser" -> User(userId = "u1", givenName = "Ann")
                "/selbetra.AuthFrontend/SetBirthDate" -> Unit
                else -> error(path)
            }
        })
        fixture.store.syncSession(UserCredential("u1", "s1", "token", ProfileTier.Confirmed))
        val profile = UserProfileStore(
            fixture.clients, fixture.generator, fixture.analytics, fixture.authService, fixture.store,
            CoroutineScope(Dispatchers.IO), Dispatchers.IO,
        )

        // The first name is padded with spaces and the last name is null.
        assertTrue(profile.editUser("  Ann ", null) is Success)
        // single() also proves the edit made exactly one call.
        val edit = sent.single() as EditUserRequest
        // A null last name stays out of the mask (left as it is); the first name is trimmed.
        assertEquals(listOf("given_name"), edit.field_mask!!.paths)
        assertEquals("Ann", edit.user!!.givenName)

        // Any instant would do; the test only checks that it arrives unchanged, as a java.time
        // Instant, in the request.
        val birthDate = Instant.fromEpochSeconds(946684800)
        assertTrue(profile.setBirthDate(birthDate) is Success)
        // last(), because the edit request is still first in the list.
        assertEquals(birthDate.toJavaInstant(), (sent.last() as SetBirthDateRequest).birth_date)
    }
}
