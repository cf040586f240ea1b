/*
 * Signs in through the auth service of the empty user's graph against the StandIns services, then
 * reads the headers those services recorded. calls holds pairs of a method path and its header
 * map, and the test always takes the last matching entry so that earlier calls on the same path
 * don't count. A wrong password must come back as a Failure wrapping a GrpcException with
 * UNAUTHENTICATED rather than being thrown. Session creation itself must carry no Cookie header.
 */
package network

import ai.x.grok.GrokApplication
import app.auth.client.CreateSessionResult
import app.login.FromTheStart
import app.result.Failure
import app.result.Success
import auth.mgmt.CreateSessionCredentials
import auth.mgmt.EmailAndPassword
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import grok.model.GrokUserId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selbetra.CreateSessionRequest
import stubs.StandIns

/** The user graph's gRPC calls (the app's HTTP client and its headers) against the stand-in, their answers and errors as results. */
@RunWith(RobolectricTestRunner::class)
class GrpcHeadersOverStandInTest {
    private val standIns = StandIns()
    @get:Rule val start = FromTheStart(standIns::close)

    @Test
    fun aSignedInUsersCallsCarryItsSessionCookieAndErrorsComeBackAsFailures() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as GrokApplication).component()
        testing.StatsigOnce.start()
        val auth = component.userComponentHolder.getUserComponent(GrokUserId.EMPTY).authServiceProvider.get()
        // login builds an email-and-password request for one fixed address; the test expects
        // "secret" to be accepted and "nope" to be refused.
        fun login(password: String) = CreateSessionRequest(CreateSessionCredentials(emailAndPassword = EmailAndPassword("a@example.com", password)))

        // Signed in as the login screen does it: the session is created, then stored.
        val session = ((auth.createSession(login("secret")) as Success).value as CreateSessionResult.SessionCreated).session
        // The session is stored before getUserCredentials runs, so that call goes out with its
        // token.
        component.credentialsRepository.get().syncSession(session)
        assertEquals("a@example.com", (auth.getUserCredentials() as Success).value.email)

        val sent = standIns.services.calls.last { it.first == "/selbetra.AuthFrontend/GetUser" }.second
        // The cookie must start with the session token under sso and end that pair with a
        // semicolon; anything after it is not checked.
        assertTrue(sent["Cookie"]!!.startsWith("sso=${session.token};"))
        assertTrue(sent["User-Agent"]!!.isNotBlank())
        assertNotNull(sent["x-xai-request-id"])
        val wrong = auth.createSession(login("nope")) as Failure
        assertEquals(GrpcStatus.UNAUTHENTICATED, (wrong.throwable as GrpcException).grpcStatus)
        // Session creation goes without the stored session's headers.
        assertNull(standIns.services.calls.last { "CreateSession" in it.first }.second["Cookie"])
    }
}
