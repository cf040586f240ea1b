/*
 * Runs GrokLoginComponent end to end under Robolectric against a FakeGrpcClient that answers each
 * gRPC path with a fixed protobuf message and throws on any other path, so an unexpected call
 * fails the test. Each test first puts anonymous credentials in the AuthFixture's store, builds
 * the component with a fresh lifecycle and Dispatchers.Unconfined, then waits up to ten seconds on
 * the component's state flow or the store's sessionState flow for the expected value. Requests the
 * fake receives are captured in variables or synchronized lists and asserted only after that wait.
 * idleFeatures builds feature configuration whose scopes are already cancelled, so no gate ever
 * resolves.
 */
package app.login

import ai.x.navigation.LoginArgs
import android.app.Application
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.di.SdkInfo
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import okhttp3.ResponseBody
import app.auth.client.AnonCredentials
import app.auth.client.LoadedCredential
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.auth.proto.Session
import app.auth.proto.SessionStatus
import app.auth.proto.SignInMethod
import app.auth.proto.User
import auth.mgmt.CreateSessionResponse
import auth.mgmt.CreateSessionV2Response
import auth.mgmt.ExistingEmailSignInMethods
import auth.mgmt.ListMfaDevicesResponse
import auth.mgmt.MfaDevice
import auth.mgmt.MfaDeviceType
import auth.mgmt.OtpVerification
import auth.mgmt.StartMfaVerificationRequest
import auth.mgmt.StartMfaVerificationResponse
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import logging.LogLevel
import logging.LogSink
import logging.Logger
import melbedor.GetSubscriptionsResponse
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import selbetra.CreateSessionRequest
import testing.AuthFixture
import testing.FakeGrpcClient

@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class GrokLoginComponentTest {
    /**
     * A confirmed session in the CreateSessionV2 answer must lead to GetUser and GetSubscriptions
     * and then to a stored UserCredential, with the link's code, the link's state and the kept
     * cookie all sent in one request.
     */
    @Test
    fun oauthCodeFromTheLoginLinkCreatesASessionAndStoresTheSignedInUser() = runBlocking {
        // Stays null until CreateSessionV2 is called; the fake writes it so the oauth credentials
        // can be checked after the user is stored.
        var sent: CreateSessionRequest? = null
        val fixture = AuthFixture(FakeGrpcClient { path, request ->
            when (path) {
                "/selbetra.AuthFrontend/CreateSessionV2" -> {
                    sent = request as CreateSessionRequest
                    // Positional Session with session id "s1", user id "u1", confirmed status and
                    // sign-in method X, and every other field empty or null; the confirmed status
                    // is what later shows up as ProfileTier.Confirmed.
                    val session = Session(
                        "s1", "u1", null, null, SessionStatus.SESSION_STATUS_CONFIRMED, "", null, null, null, "",
                        null, null, null, false, SignInMethod.SIGN_IN_METHOD_X, ByteString.EMPTY,
                    )
                    // The second argument, existing sign-in methods, is null, so the component
                    // goes straight to the session; "sso-cookie" later becomes the stored
                    // credential's token.
                    CreateSessionV2Response(CreateSessionResponse(session, "sso-cookie", emptyList(), ByteString.EMPTY), null, ByteString.EMPTY)
                }
                "/selbetra.AuthFrontend/GetUser" -> User(userId = "u1", givenName = "Ann", familyName = "Lee", email = "ann@example.com")
                "/melbedor.Subscriptions/GetSubscriptions" -> GetSubscriptionsResponse()
                else -> error(path)
            }
        })
        // The app already runs with anonymous credentials.
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))
        // The auth URL's cookie was kept while the browser was open.
        val cookies = SessionCookieStorage().apply { selection = "oauth-cookie" }

        // No reference is kept: the component starts the code exchange from LoginArgs on
        // construction, with no lifecycle resume, and the empty lambda plays no part in this test.
        GrokLoginComponent(
            DefaultComponentContext(LifecycleRegistry()), LoginArgs(code = "code-1", state = "state-1"), {},
            fixture.authService, fixture.store, cookies, fixture.analytics, idleFeatures(fixture), Dispatchers.Unconfined,
        )

        // Waits on the store rather than the component because givenName is filled only after
        // GetUser answers; earlier emissions, such as the anonymous credential, are skipped.
        val user = withTimeout(10_000) {
            fixture.store.sessionState.first { ((it as? LoadedCredential)?.credential as? UserCredential)?.givenName == "Ann" }
        }.let { (it as LoadedCredential).credential as UserCredential }
        // Each !! fails the test if CreateSessionV2 was never called or carried no oauth
        // credentials.
        val oauth = sent!!.credentials!!.oauth!!
        // "code-1" and "state-1" come from LoginArgs and "oauth-cookie" from the selection set on
        // SessionCookieStorage.
        assertEquals(listOf("code-1", "state-1", "oauth-cookie"), listOf(oauth.code, oauth.state, oauth.oauth2_cookie))
        // The user and session ids come from the Session, the token from the response's cookie and
        // the email from GetUser.
        assertEquals(listOf("u1", "s1", "sso-cookie", "ann@example.com"), listOf(user.userId, user.sessionId, user.token, user.email))
        assertEquals(ProfileTier.Confirmed, user.sessionStatus)
    }

    /**
     * A pending session must not be stored as signed in: the component lists MFA devices, selects
     * one and starts its verification, and only the submitted code leads to a stored, confirmed
     * user.
     */
    @Test
    fun pendingSessionAsksForTheSecondFactorAndTheCodeConfirmsIt() = runBlocking {
        // Every request in order of arrival; synchronized because requests sent on the I/O context
        // are appended while the test thread reads the list.
        val calls = java.util.Collections.synchronizedList(mutableListOf<Any>())
        val fixture = AuthFixture(FakeGrpcClient { path, request ->
            calls += request
            when (path) {
                "/selbetra.AuthFrontend/CreateSessionV2" -> {
                    // The same session as in the first test, except that its pending status is
                    // what sends the flow into MFA.
                    val session = Session(
                        "s1", "u1", null, null, SessionStatus.SESSION_STATUS_PENDING, "", null, null, null, "",
                        null, null, null, false, SignInMethod.SIGN_IN_METHOD_X, ByteString.EMPTY,
                    )
                    CreateSessionV2Response(CreateSessionResponse(session, "sso-cookie", emptyList(), ByteString.EMPTY), null, ByteString.EMPTY)
                }
                "/selbetra.AuthFrontend/ListMfaDevices" -> ListMfaDevicesResponse(
                    listOf(MfaDevice("d1", "Phone", MfaDeviceType.MFA_DEVICE_TYPE_TOTP, "", null, null, ByteString.EMPTY)),
                )
                "/selbetra.AuthFrontend/StartMfaVerification" -> StartMfaVerificationResponse()
                "/selbetra.AuthFrontend/FinishMfaVerification" -> Unit
                "/selbetra.AuthFrontend/GetUser" -> User(userId = "u1", givenName = "Ann")
                "/melbedor.Subscriptions/GetSubscriptions" -> GetSubscriptionsResponse()
                else -> error(path)
            }
        })
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))
        val login = GrokLoginComponent(
            DefaultComponentContext(LifecycleRegistry()), LoginArgs(code = "code-1", state = "state-1"), {},
            fixture.authService, fixture.store, SessionCookieStorage(), fixture.analytics, idleFeatures(fixture), Dispatchers.Unconfined,
        )
        // The only device is not a key, so it is chosen and its challenge requested at once.
        val mfa = withTimeout(10_000) { login.state.first { it.mfa?.selectedOption != null } }.mfa!!
        // The option's title is the name given to device "d1" in the ListMfaDevices answer.
        assertEquals("Phone", mfa.selectedOption!!.title)
        // The challenge is requested on the I/O context, just after the device is chosen.
        val start = withTimeout(10_000) { while (calls.none { it is StartMfaVerificationRequest }) delay(10); calls.first { it is StartMfaVerificationRequest } }
        assertEquals("d1", (start as StartMfaVerificationRequest).multi_factor_device_id)

        // The code is entered before submitting, and the assertion below finds these same digits
        // in the OtpVerification the fake received.
        login.onCodeEntered("123456")
        login.onMfaSubmit()

        val user = withTimeout(10_000) {
            fixture.store.sessionState.first { ((it as? LoadedCredential)?.credential as? UserCredential)?.givenName == "Ann" }
        }.let { (it as LoadedCredential).credential as UserCredential }
        assertEquals("123456", (calls.first { it is OtpVerification } as OtpVerification).otp)
        // The tier is Confirmed although CreateSessionV2 answered with a pending session; only the
        // finished verification separates the two.
        assertEquals(ProfileTier.Confirmed, user.sessionStatus)
    }

    /**
     * When CreateSessionV2 answers with existing sign-in methods instead of a session, state
     * exposes them, and onCreateNewAccount repeats CreateSessionV2 carrying the account token from
     * that answer.
     */
    @Test
    fun anExistingAccountShowsItsMethodsAndCreatingANewOneSendsTheAccountToken() = runBlocking {
        // Every CreateSessionV2 request; the last one is the request sent by onCreateNewAccount.
        val sent = java.util.Collections.synchronizedList(mutableListOf<CreateSessionRequest>())
        val fixture = AuthFixture(FakeGrpcClient { path, request ->
            when (path) {
                "/selbetra.AuthFrontend/CreateSessionV2" -> {
                    sent += request as CreateSessionRequest
                    // The fake branches on the token. The first request, built from the link's
                    // code, carries none and gets one sign-in method plus "account-token". The
                    // repeat carries the token and gets confirmed session "s2" for user "u2".
                    if (request.credentials!!.oauthDataToken == null) {
                        val methods = listOf(SignInMethod.SIGN_IN_METHOD_GOOGLE)
                        CreateSessionV2Response(null, ExistingEmailSignInMethods(methods, "account-token", emptyList(), ByteString.EMPTY), ByteString.EMPTY)
                    } else {
                        val session = Session(
                            "s2", "u2", null, null, SessionStatus.SESSION_STATUS_CONFIRMED, "", null, null, null, "",
                            null, null, null, false, SignInMethod.SIGN_IN_METHOD_X, ByteString.EMPTY,
                        )
                        CreateSessionV2Response(CreateSessionResponse(session, "sso-cookie", emptyList(), ByteString.EMPTY), null, ByteString.EMPTY)
                    }
                }
                "/selbetra.AuthFrontend/GetUser" -> User(userId = "u2", givenName = "Cy")
                "/melbedor.Subscriptions/GetSubscriptions" -> GetSubscriptionsResponse()
                else -> error(path)
            }
        })
        fixture.store.syncSession(AnonCredentials("anon-1", "c", "s", Clock.System.now() + 1.hours))
        val login = GrokLoginComponent(
            DefaultComponentContext(LifecycleRegistry()), LoginArgs(code = "code-1", state = "state-1"), {},
            fixture.authService, fixture.store, SessionCookieStorage(), fixture.analytics, idleFeatures(fixture), Dispatchers.Unconfined,
        )
        // existingSignInMethods is non-null only after the first, tokenless answer has been
        // handled.
        val existing = withTimeout(10_000) { login.state.first { it.existingSignInMethods != null } }.existingSignInMethods!!
        assertEquals("account-token", existing.oauthDataToken)

        // Creating a new account sends the login link's code again as the account token.
        login.onCreateNewAccount()
        // User "u2" exists only in the second answer, so reaching it proves the repeat was sent
        // and accepted.
        withTimeout(10_000) {
            fixture.store.sessionState.first { ((it as? LoadedCredential)?.credential as? UserCredential)?.userId == "u2" }
        }
        // The token sent on the repeat equals the one returned in the first answer.
        assertEquals("account-token", sent.last().credentials!!.oauthDataToken!!.oauthDataToken)
    }

    /**
     * With a real FeatureConfigRepositoryImpl and the login-required gate read as off, state must
     * offer skipping. LoginArgs() carries no code, so no session exchange starts.
     */
    @Test
    fun skippingIsOfferedWhileTheLoginRequiredGateIsOff() = runBlocking<Unit> {
        // The fake throws for every path, so the offer must appear without any gRPC call.
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        // The scope's job is cancelled before use, so anything launched in it never runs and the
        // data store and gateway service stay idle.
        val idle = CoroutineScope(Job().apply { cancel() })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
        // fetch always throws, so the network client never receives any configuration.
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        // Statsig starts offline here: every gate reads its default (off).
        val features = FeatureConfigRepositoryImpl(
            StatsigManager(fixture.context as Application, CoroutineScope(Dispatchers.IO)), DataGatewayService(configStore, network, fixture.store, idle),
        )

        val login = GrokLoginComponent(
            DefaultComponentContext(LifecycleRegistry()), LoginArgs(), {}, fixture.authService, fixture.store, SessionCookieStorage(),
            fixture.analytics, features, Dispatchers.Unconfined,
        )

        // Passes as soon as any emitted state has skipAvailable set.
        withTimeout(10_000) { login.state.first { it.skipAvailable } }
    }

    /**
     * Resuming the lifecycle makes the component log a session-cookie check, and the cookie value
     * stored in SessionCookieStorage must not appear in that line.
     */
    @Test
    fun theSessionCheckAtStartLogsNoCookieValue() = runBlocking {
        val fixture = AuthFixture(FakeGrpcClient { path, _ -> error(path) })
        val lines = java.util.Collections.synchronizedList(mutableListOf<String>())
        // Logger.sinks is shared by every test in the JVM, so this sink is removed in finally;
        // left in place, later tests would keep appending to this list.
        Logger.sinks["test"] = object : LogSink {
            // Debug is the lowest level used here, so the check line reaches the sink whatever
            // level it is logged at.
            override val minLevel = LogLevel.Debug
            override fun log(level: LogLevel, tag: String?, message: String?, throwable: Throwable?) { lines += message.orEmpty() }
        }
        try {
            val lifecycle = LifecycleRegistry()
            GrokLoginComponent(
                DefaultComponentContext(lifecycle), LoginArgs(), {}, fixture.authService, fixture.store,
                SessionCookieStorage().apply { selection = "oauth-cookie" }, fixture.analytics, idleFeatures(fixture), Dispatchers.Unconfined,
            )
            // Only this test resumes the lifecycle, and the check line is awaited after it.
            lifecycle.resume()
            val check = withTimeout(10_000) {
                while (lines.none { "Checking session cookie" in it }) delay(10)
                lines.first { "Checking session cookie" in it }
            }
            // The logged line is the assertion's message, so a failure prints exactly what was
            // written.
            assertFalse(check, "oauth-cookie" in check)
        } finally {
            Logger.sinks.remove("test")
        }
    }
}

/** Feature configuration whose gates never answer (Statsig is not started here): the login-required gate stays unresolved. */
internal fun idleFeatures(fixture: AuthFixture): FeatureConfigRepositoryImpl {
    val idle = CoroutineScope(Job().apply { cancel() })
    val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
    val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
    val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
    // StatsigManager gets the same cancelled scope, so it never starts and every gate stays
    // unanswered.
    return FeatureConfigRepositoryImpl(
        StatsigManager(fixture.context as Application, idle), DataGatewayService(configStore, network, fixture.store, idle),
    )
}
