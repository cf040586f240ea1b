/*
 * Checks which message and flags the user graph's error-message resolver gives for several
 * failures. The first test sends a real settings RPC to a MockWebServer that speaks HTTP/2 with
 * prior knowledge and answers 403. It takes the Failure's throwable and checks its forbidden
 * message and quota flag, then builds PERMISSION_DENIED exceptions by hand. The second test stores
 * sessions with an active subscription of a chosen tier and flips a Statsig gate override to see
 * which rate-limit message RESOURCE_EXHAUSTED gets. The system property and the gate override are
 * process-wide, so each is undone in a finally block.
 */
package network

import ai.x.grok.GrokApplication
import ai.x.grok.R
import app.analytics.BooleanFlag
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.result.Failure
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import com.statsig.androidsdk.Statsig
import grok.model.GrokUserId
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.runBlocking
import melbedor.GetSubscriptionsResponse
import melbedor.Subscription
import melbedor.SubscriptionStatus
import melbedor.SubscriptionTier
import okhttp3.Protocol
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rpc.executeRpc
import testing.RecordingAnalytics

/** The user graph's error messages: an HTTP 403 instead of gRPC, an unconfirmed email, and paying users' limits. */
@OptIn(ExperimentalTime::class)
@RunWith(RobolectricTestRunner::class)
class ErrorMessageResolverTest {
    /**
     * The resolver comes from the user component of GrokUserId.EMPTY, the same graph the app hands
     * out, so both tests share it.
     */
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val user = app.component().userComponentHolder.getUserComponent(GrokUserId.EMPTY)
    private val resolver = user.errorMessageResolverProviderProvider.get()

    @Test
    fun forbiddenAnswersAndUnconfirmedEmailsHaveTheirOwnMessages() = runBlocking {
        // A server (or a proxy before it) that answers 403 instead of speaking gRPC, as Wire reports it.
        val server = MockWebServer().apply { protocols = listOf(Protocol.H2_PRIOR_KNOWLEDGE); enqueue(MockResponse().setResponseCode(403)); start() }
        // The property is set before the client is fetched inside the try, and it is cleared in
        // finally so no later test is pointed at a server that has shut down.
        System.setProperty("service.url", server.url("/").toString())
        // The cast to Failure throws ClassCastException, failing the test, if the RPC somehow
        // succeeds; otherwise the throwable is what Wire raised for the 403.
        val forbidden = try {
            (user.grokGrpcClientProvider2.get().settingsClient().executeRpc(null, RecordingAnalytics(), "get_user_settings") { it.GetUserSettings().execute(Unit) } as Failure).throwable
        } finally {
            System.clearProperty("service.url")
            server.shutdown()
        }
        assertEquals(app.getString(R.string.grpc_error_forbidden), resolver.resolveErrorMessage(forbidden))
        // A plain 403 counts as quota exceeded, not only as its own message.
        assertTrue(resolver.isQuotaExceeded(forbidden))

        // Both PERMISSION_DENIED cases differ only in their message text:
        // "unauthorized:unconfirmed-email" gets its own string, while any other text such as
        // "denied" falls to the security message.
        val unconfirmed = GrpcException(GrpcStatus.PERMISSION_DENIED, "unauthorized:unconfirmed-email", null)
        assertEquals(app.getString(R.string.grpc_error_unconfirmed_email), resolver.resolveErrorMessage(unconfirmed))
        val denied = GrpcException(GrpcStatus.PERMISSION_DENIED, "denied", null)
        assertEquals(app.getString(R.string.network_error_security), resolver.resolveErrorMessage(denied))
    }

    @Test
    fun payingUsersGetTheExtendedLimitMessageWhileTheGateIsOnUnlessOnlyXPremiumPlusPays() = runBlocking {
        // Statsig is started before any gate is overridden in this test.
        testing.StatsigOnce.start()
        val limited = GrpcException(GrpcStatus.RESOURCE_EXHAUSTED, "too many messages", null)
        suspend fun paying(tier: SubscriptionTier) = app.component().credentialsRepository.get().syncSession(UserCredential(
            "u-1", "s-1", "token", ProfileTier.Confirmed, null, null, null, null, null, null,
            GetSubscriptionsResponse(listOf(Subscription(tier = tier, status = SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE))),
        ))

        // With the gate off, a Pro subscriber gets the plain "plus" limit text.
        paying(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO)
        assertEquals(app.getString(R.string.grpc_error_ratelimited_plus), resolver.resolveErrorMessage(limited))
        Statsig.overrideGate(BooleanFlag.ANDROID_SUPERGROK_RATELIMIT_ENABLED.key, true)
        try {
            assertEquals(app.getString(R.string.grpc_error_ratelimited_plus_extended), resolver.resolveErrorMessage(limited))
            assertTrue(resolver.isRateLimited(limited))
            // The gate is still on here, so only the tier differs: an X Premium Plus subscription
            // alone falls back to the plain plus text.
            paying(SubscriptionTier.SUBSCRIPTION_TIER_X_PREMIUM_PLUS)
            assertEquals(app.getString(R.string.grpc_error_ratelimited_plus), resolver.resolveErrorMessage(limited))
        } finally {
            // Removing the override in finally keeps the gate from staying on for other tests even
            // when an assertion fails.
            Statsig.removeOverride(BooleanFlag.ANDROID_SUPERGROK_RATELIMIT_ENABLED.key)
        }
    }
}
