/*
 * Checks that the account session store persists credentials in Android's AccountManager. A
 * signed-in user becomes one account, a null session removes it, and an anonymous credential
 * replaces the user instead of adding a second account. A fresh store is built for each read, so
 * the values have to come from AccountManager and not from the instance that wrote them.
 */
package app.account

import android.accounts.AccountManager
import org.robolectric.RuntimeEnvironment
import android.content.Context
import app.auth.client.AnonCredentials
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.di.SdkInfo
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import melbedor.GetSubscriptionsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class AccountSessionStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun newStore() = AccountSessionStore(context, SdkInfo, CoroutineScope(Dispatchers.IO), Dispatchers.IO)

    /**
     * Lists only accounts of the app's own type; every count below is taken over these.
     */
    private fun accounts() = AccountManager.get(context).getAccountsByType("ai.x.grok")

    @Test
    fun signedInUserIsKeptInAccountManagerAndReadBackBySignOut() = runBlocking {
        val user = UserCredential(
            "u1", "s1", "token", ProfileTier.Confirmed, "ann", "", "Ann", "Lee",
            Instant.fromEpochMilliseconds(946684800000), null, GetSubscriptionsResponse(),
        )
        newStore().syncSession(user)
        // An empty email falls back to "@" and the X user name.
        assertEquals("@ann", accounts().single().name)

        // Equality covers everything passed in, including tier, names, the instant and the
        // subscriptions response.
        assertEquals(user, newStore().getCredential())

        newStore().syncSession(null)
        // Signing out removes the account, so no credential can be read back afterwards.
        assertEquals(0, accounts().size)
        assertNull(newStore().getCredential())
    }

    @Test
    fun anonymousCredentialReplacesTheUserAccount() = runBlocking {
        val store = newStore()
        store.syncSession(UserCredential("u1", "s1", "token", ProfileTier.Confirmed))
        val anon = AnonCredentials("anon-1", "Y2hhbGxlbmdl", "c2ln", Instant.fromEpochMilliseconds(83_800_000))
        store.syncSession(anon)

        // Still a single account: the anonymous credential takes the user's place.
        assertEquals(1, accounts().size)
        assertEquals(anon, newStore().getCredential())
    }
}
