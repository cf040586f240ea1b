/*
 * Checks RootScreenComponent.initialStack, which builds the first navigation stack from an
 * optional deep link and the loaded credential. A UserCredential yields home alone, while no
 * credential or an anonymous one puts login on top. A query link adds a second home entry that
 * carries the query. A login link with an anonymous user still yields exactly one login.
 */
package root

import ai.x.navigation.GrokDeepLink
import ai.x.navigation.HistoryAndHomeArgs
import ai.x.navigation.LoginArgs
import app.auth.client.AnonCredentials
import app.auth.client.LoadedCredential
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTime::class)
class RootScreenComponentTest {
    private val anonymous = AnonCredentials("anon-1", "challenge", "signature", Instant.DISTANT_FUTURE)
    private val user = UserCredential("user-1", "session-1", "token", ProfileTier.Confirmed)

    @Test
    fun homeFirstLoginOnTopWithoutAnAccountAndTheLaunchLinkOnTopOfBoth() {
        // A stored UserCredential counts as signed in, so no login is stacked.
        assertEquals(listOf(HistoryAndHomeArgs::class), RootScreenComponent.initialStack(null, LoadedCredential(user)).map { it::class })
        for (notSignedIn in listOf(LoadedCredential(null), LoadedCredential(anonymous))) {
            assertEquals(
                listOf(HistoryAndHomeArgs::class, LoginArgs::class),
                RootScreenComponent.initialStack(null, notSignedIn).map { it::class },
            )
        }

        // The link's home entry sits at index 1, above the base home, with the query as its
        // initialConversationQuery.
        val linked = RootScreenComponent.initialStack(GrokDeepLink.Query("hello", "grok-3"), LoadedCredential(user))
        assertEquals(2, linked.size)
        assertEquals("hello", (linked[1] as HistoryAndHomeArgs).initialConversationQuery)
        // A login link's login is the only one.
        assertEquals(
            listOf(HistoryAndHomeArgs::class, LoginArgs::class),
            RootScreenComponent.initialStack(GrokDeepLink.Login(null, null, null, null), LoadedCredential(anonymous)).map { it::class },
        )
    }
}
