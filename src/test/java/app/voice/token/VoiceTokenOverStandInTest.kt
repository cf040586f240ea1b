/*
 * Fetches a voice token through VoiceRepository wired to StandInGraph's clients and gRPC
 * generator, with no user signed in beforehand. getToken signs in anonymously on the way. The test
 * then reads that anonymous credential from the graph's store. It checks that the token begins
 * with the user's id and a dot, that a request id is set, and that the CreateToken call carried
 * the same id in x-anon-user-id.
 */
package app.voice.token

import app.account.getCredential
import app.auth.client.AnonCredentials
import app.result.Success
import app.voice.GrokVoiceConfigLoader
import app.voice.VoiceFixture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.StandInGraph

/** The voice room's token from the stand-in's Livekit service over the real gRPC client, for the user signed in anonymously on the way. */
@RunWith(RobolectricTestRunner::class)
class VoiceTokenOverStandInTest {
    private val graph = StandInGraph()
    private val voice = VoiceFixture()

    @After
    fun stop() = graph.stop()

    @Test
    fun tokenIsIssuedToTheAnonymousUserItSignsInOnTheWay() = runBlocking {
        voice.start()
        // Only the preferences, feature config and age gate come from VoiceFixture; clients,
        // generator and analytics come from the graph.
        val repository = VoiceRepository(voice.preferences, graph.clients, graph.generator, graph.analytics, GrokVoiceConfigLoader(voice.features), voice.ageGate, Dispatchers.IO)

        val token = (repository.getToken(null, null) as Success).value

        val user = graph.store.getCredential() as AnonCredentials
        assertTrue(token.token, token.token.startsWith("${user.userId}."))
        assertTrue(token.requestId!!.isNotBlank())
        // calls records every call as its path and headers; the last CreateToken call is the one
        // checked.
        val sent = graph.standIn.calls.last { it.first == "/pellevo.Livekit/CreateToken" }.second
        assertEquals(user.userId, sent["x-anon-user-id"])
    }
}
