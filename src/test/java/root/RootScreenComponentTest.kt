package root

import ai.x.navigation.GrokDeepLink
import ai.x.navigation.HistoryAndHomeArgs
import ai.x.navigation.LoginArgs
import app.auth.client.AnonCredentials
import app.auth.client.LoadedCredential
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalTime::class)
class RootScreenComponentTest {
    private val account = AnonCredentials("user-1", "challenge", "signature", Instant.DISTANT_FUTURE)

    @Test
    fun homeFirstLoginOnTopWithoutAnAccountAndTheLaunchLinkOnTopOfBoth() {
        assertEquals(listOf(HistoryAndHomeArgs::class), RootScreenComponent.initialStack(null, LoadedCredential(account)).map { it::class })
        assertEquals(
            listOf(HistoryAndHomeArgs::class, LoginArgs::class),
            RootScreenComponent.initialStack(null, LoadedCredential(null)).map { it::class },
        )

        val linked = RootScreenComponent.initialStack(GrokDeepLink.Query("hello", "grok-3"), LoadedCredential(account))
        assertEquals(2, linked.size)
        assertEquals("hello", (linked[1] as HistoryAndHomeArgs).initialConversationQuery)
    }
}
