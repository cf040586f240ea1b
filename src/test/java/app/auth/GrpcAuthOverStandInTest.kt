package app.auth

import android.net.Uri
import app.account.getCredential
import app.auth.client.AnonCredentials
import app.auth.client.AuthProvider
import app.auth.client.CreateSessionResult
import app.result.Failure
import app.result.Success
import auth.mgmt.CreateSessionCredentials
import auth.mgmt.CreateSessionOAuth2Response
import auth.mgmt.EmailAndPassword
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rpc.executeRpc
import selbetra.CreateSessionRequest
import testing.StandInGraph

/** Anonymous credentials and sessions (email, OAuth) over the real gRPC client and the app's headers, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GrpcAuthOverStandInTest {
    private val graph = StandInGraph()

    @After
    fun stop() = graph.stop()

    @Test
    fun anonymousUserSignsItsCallsThenEmailAndOAuthSessionsAreCreatedAndBadCredentialsFail() = runBlocking {
        // A call that needs a user: anonymous credentials are made first, then the call carries them (signature checked).
        val settings = graph.clients.settingsClient().executeRpc(graph.generator, graph.analytics, "get_user_settings") { it.GetUserSettings().execute(Unit) }
        // The result's text is the failure message, so an unexpected failure shows what it was.
        assertTrue(settings.toString(), settings is Success)
        val anon = graph.store.getCredential() as AnonCredentials
        val sent = graph.standIn.calls.last { it.first == "/pellevo.Settings/GetUserSettings" }.second
        assertEquals(anon.userId, sent["x-anon-user-id"])
        // The app's headers must be present: a non-blank User-Agent and a request ID.
        assertTrue(sent["User-Agent"]!!.isNotBlank() && sent["x-xai-request-id"] != null)

        val login = CreateSessionRequest(CreateSessionCredentials(emailAndPassword = EmailAndPassword("a@example.com", "secret")))
        val created = graph.authService.createSession(login)
        assertTrue(created.toString(), (created as Success).value is CreateSessionResult.SessionCreated)

        val wrong = graph.authService.createSession(CreateSessionRequest(CreateSessionCredentials(emailAndPassword = EmailAndPassword("a@example.com", "nope"))))
        // A wrong password must fail with gRPC status UNAUTHENTICATED, not some other error.
        assertEquals(GrpcStatus.UNAUTHENTICATED, ((wrong as Failure).throwable as GrpcException).grpcStatus)

        // OAuth: the auth URL's page (stand-in) sends the browser back to the app's redirect with a one-time code.
        val authUrl = (graph.authService.getAuthUrl(AuthProvider.TWITTER, "") as Success).value
        // Redirects are not followed, so the Location header can be read instead of being fetched.
        val page = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(authUrl.url).build()).execute()
        // The code is taken from the redirect's query; the !! fails the test if it is missing.
        val code = Uri.parse(page.header("Location")).getQueryParameter("code")!!
        // The session cookie that came with the auth URL is sent back together with the code.
        val oauth = CreateSessionRequest(CreateSessionCredentials(oauth = CreateSessionOAuth2Response(code, "", authUrl.sessionCookie)))
        assertTrue((graph.authService.createSession(oauth) as Success).value is CreateSessionResult.SessionCreated)
        assertTrue(graph.authService.createSession(oauth) is Failure) // the code is spent
    }
}
