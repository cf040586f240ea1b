/*
 * Drives DefaultSuperGrokComponent against a FakeGrpcClient, the PlayBillingStandIn shadow and
 * Statsig overrides. It checks the component's effects channel, state flow, analytics events and
 * close callback. Both dispatchers are Unconfined, so startup work and effect sends run on the
 * calling thread before the assertions. The fake answers only the user, account-id and
 * subscriptions paths, and any other path throws, so an unexpected RPC fails the test.
 * idleFeatures gives a feature repository whose gateway never fetches, which leaves Statsig as the
 * only source of config.
 */
package app.billing

import ai.x.navigation.SuperGrokArgs
import app.auth.client.LoadedCredential
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.auth.proto.User
import com.android.billingclient.api.Purchase
import melbedor.GetGoogleObfuscatedIdResponse
import melbedor.GetSubscriptionsResponse
import android.app.Application
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.StatsigManager
import app.di.SdkInfo
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.statsig.androidsdk.Statsig
import datagateway.DataGatewayApiService
import datagateway.DataGatewayConfigStoreImpl
import datagateway.DataGatewayDataStoreImpl
import datagateway.DataGatewayInterceptor
import datagateway.DataGatewayNetworkClient
import datagateway.DataGatewayService
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import melbedor.Subscription
import melbedor.SubscriptionProviderGoogle
import melbedor.SubscriptionProviderStripe
import melbedor.SubscriptionStatus
import melbedor.SubscriptionTier
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.PlayBillingStandIn
import testing.AuthFixture
import testing.FakeGrpcClient

@RunWith(RobolectricTestRunner::class)
class DefaultSuperGrokComponentTest {
    /**
     * The subscriptions answer lists one active Google-provided pro plan. That is the tier the
     * purchase test later expects on the refreshed user.
     */
    private val fixture = AuthFixture(FakeGrpcClient { path, _ ->
        when (path) {
            "/selbetra.AuthFrontend/GetUser" -> User(userId = "u1", givenName = "Ann")
            "/melbedor.Subscriptions/GetGoogleObfuscatedId" -> GetGoogleObfuscatedIdResponse("obfuscated-u1")
            "/melbedor.Subscriptions/GetSubscriptions" -> GetSubscriptionsResponse(listOf(Subscription(
                google = SubscriptionProviderGoogle("grok.pro", "token-1"), tier = SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO,
                status = SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE)))
            else -> error(path)
        }
    })
    /**
     * Set by the close callback handed to the component, so tests can tell that the screen asked
     * to close.
     */
    private var closed = false

    private fun screen() = DefaultSuperGrokComponent(
        DefaultComponentContext(LifecycleRegistry()), { closed = true }, SuperGrokArgs("settings"), fixture.context,
        Dispatchers.Unconfined, Dispatchers.Unconfined, fixture.clients, fixture.authService, fixture.store, fixture.analytics,
        fixture.generator, idleFeatures(),
    )

    @Test
    fun withoutAPlayStoreTheScreenOffersNothingAndStaysUnpaid() = runBlocking {
        val screen = screen()

        // Without the billing shadow no Play store is reachable. The first effect is
        // ReviewSettings, the view is the only analytics event and no offers load. The 10-second
        // timeout keeps a missing effect from hanging the run.
        assertEquals(SubscriptionEffect.ReviewSettings, withTimeout(10_000) { screen.effects.receive() })
        assertEquals(listOf("SUBSCRIBE_VIEWED"), fixture.analytics.events)
        assertTrue(screen.state.value.offers.isEmpty())
        assertFalse(screen.state.value.isSubscribed)
    }

    @Test
    fun aProSubscriptionHeldOutsideGooglePlayClosesTheScreen() = runBlocking {
        val screen = screen()
        // Drops the startup effect, so the next receive sees only what processSubscriptionStatus
        // sends.
        screen.effects.tryReceive()
        val stripe = Subscription(stripe = SubscriptionProviderStripe(), tier = SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO,
            status = SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE)
        val google = Subscription(google = SubscriptionProviderGoogle("grok.pro", "token-1"), tier = SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO,
            status = SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE)

        // Started unconfined before the call, so the receiver is already suspended on the channel
        // when the effect is sent.
        val sent = async(Dispatchers.Unconfined) { screen.effects.receive() }
        screen.processSubscriptionStatus(listOf(stripe))
        assertEquals(SubscriptionEffect.CallMetadata, sent.await())
        assertTrue(closed)

        // A Google-provided subscription is recorded in state as the existing Google subscription,
        // and its purchase token is readable there.
        screen.processSubscriptionStatus(listOf(google))
        assertEquals("token-1", screen.state.value.existingGoogleSubscription?.purchase_token)
    }

    @Test
    fun aCompletedPlayPurchaseMarksTheScreenSubscribedAndRefreshesTheUser() = runBlocking {
        // A confirmed session is stored first, so the purchase path has a user to refresh from the
        // fake's GetUser and GetSubscriptions answers.
        fixture.store.syncSession(UserCredential("u1", "s1", "token", ProfileTier.Confirmed))
        val screen = screen()
        screen.effects.tryReceive()
        // Minimal purchase JSON that Purchase parses. The component keeps this exact string in
        // state.purchases.
        val json = """{"orderId":"o1","productId":"grok.pro","purchaseToken":"token-1"}"""

        val sent = async(Dispatchers.Unconfined) { screen.effects.receive() }
        screen.handlePurchasesUpdated(listOf(Purchase(json, "signature")))

        assertEquals(SubscriptionEffect.ActivityHost, sent.await())
        assertTrue(screen.state.value.isSubscribed)
        assertEquals(listOf(json), screen.state.value.purchases)
        assertTrue(closed)
        // The refreshed credential's tiers come from the fake GetSubscriptions answer, so the list
        // holds the one pro tier.
        val user = (fixture.store.sessionState.value as LoadedCredential).credential as UserCredential
        assertEquals(listOf(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO), user.activeSubscriptions.map { it.tier })
    }

    @Test
    fun onlyOffersTheRemoteConfigNamesByIdAreEligible() = runBlocking<Unit> {
        // A real StatsigManager is started on an IO scope and awaited, so overrideConfig takes
        // effect before the component reads the config.
        val statsig = StatsigManager(fixture.context as Application, CoroutineScope(Dispatchers.IO))
        statsig.initialization.await()
        // Of three entries only the map with an id survives. The bare string and the map keyed by
        // name are skipped, which leaves one offer, annual.
        Statsig.overrideConfig("android_supergrok_offer", mapOf("offers" to listOf(mapOf("id" to "annual"), "stray", mapOf("name" to "no id"))))
        val screen = DefaultSuperGrokComponent(
            DefaultComponentContext(LifecycleRegistry()), { }, SuperGrokArgs("settings"), fixture.context, Dispatchers.Unconfined,
            Dispatchers.Unconfined, fixture.clients, fixture.authService, fixture.store, fixture.analytics, fixture.generator, idleFeatures(statsig),
        )

        assertEquals(SuperGrokOfferConfig(listOf(SuperGrokOffer("annual"))), screen.fetchRemoteOfferConfig())
    }

    @Test
    @Config(shadows = [PlayBillingStandIn::class])
    fun playsOffersAreFilteredByTheRemoteConfigAndTheChosenOneStartsThePurchaseFlow() = runBlocking<Unit> {
        val statsig = StatsigManager(fixture.context as Application, CoroutineScope(Dispatchers.IO))
        statsig.initialization.await()
        // grok.pro gets a base-plan offer and one whose offer id is intro. grok.ultra gets only a
        // base plan.
        PlayBillingStandIn.products += product("grok.pro", offer("pro-monthly", null), offer("pro-intro", "intro"))
        PlayBillingStandIn.products += product("grok.ultra", offer("ultra-monthly", null))
        // Varies only the source argument and waits until state stops loading, so offers and
        // selection are settled before each assertion.
        suspend fun screen(source: String) =
            DefaultSuperGrokComponent(
                DefaultComponentContext(LifecycleRegistry()), { }, SuperGrokArgs(source), fixture.context, Dispatchers.Unconfined,
                Dispatchers.Unconfined, fixture.clients, fixture.authService, fixture.store, fixture.analytics, fixture.generator, idleFeatures(statsig),
            ).also { screen -> withTimeout(10_000) { screen.state.first { !it.isLoading } } }

        // The config names the intro offer: only it is offered, and selected; nothing is bought.
        Statsig.overrideConfig("android_supergrok_offer", mapOf("offers" to listOf(mapOf("id" to "intro"))))
        val intro = screen("settings")
        assertEquals(listOf("pro-intro"), intro.state.value.offers.map { it.token })
        // The selected key is the offer token followed by the product id.
        assertEquals("pro-introgrok.pro", intro.state.value.selectedOfferKey)
        assertEquals(false, intro.state.value.superGrokOffer?.isActive)
        // No eligible offer: the base plans are offered; a source requiring the heavier plan selects it.
        Statsig.overrideConfig("android_supergrok_offer", mapOf("offers" to listOf(mapOf("id" to "gone"))))
        val base = screen("require_supergrokpro_voice")
        assertEquals(listOf("pro-monthly", "ultra-monthly"), base.state.value.offers.map { it.token })
        // ultra-monthly on grok.ultra is chosen because of the source name, not because of its
        // place in the list.
        assertEquals("ultra-monthlygrok.ultra", base.state.value.selectedOfferKey)

        // The chosen plan's purchase flow starts once the server has given the account's obfuscated id (else a retry is asked).
        base.onPlanTokenSelected("pro-monthly")
        // Only the effect's type is checked. The fake answers the account-id path, so the purchase
        // flow can start.
        assertTrue(withTimeout(10_000) { base.effects.receive() } is StartPayments)
    }

    /** A subscription product as Play lists it (ProductDetails' JSON). */
    private fun product(id: String, vararg offers: String) = PlayBillingStandIn.product(
        """{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"","subscriptionOfferDetails":[${offers.joinToString()}]}""",
    )

    /** A monthly offer of [token], named [id] in the console (none for the base plan). */
    private fun offer(token: String, id: String?) = """{"basePlanId":"monthly",${id?.let { "\"offerId\":\"$it\"," }.orEmpty()}"offerIdToken":"$token",""" +
        """"offerTags":[],"pricingPhases":[{"billingPeriod":"P1M","priceCurrencyCode":"USD","formattedPrice":"USD 8","priceAmountMicros":8000000,""" +
        """"recurrenceMode":1,"billingCycleCount":0}]}"""

    /**
     * Builds the feature repository on a scope whose Job is already cancelled, so coroutines
     * launched on it are cancelled. The API throws on fetch, so config comes only from the given
     * StatsigManager or a fresh one.
     */
    private fun idleFeatures(statsig: StatsigManager? = null): FeatureConfigRepositoryImpl {
        val idle = CoroutineScope(Job().apply { cancel() })
        val configStore = DataGatewayConfigStoreImpl(DataGatewayDataStoreImpl(fixture.context, idle, EmptyCoroutineContext))
        val api = object : DataGatewayApiService { override suspend fun fetch(): ResponseBody = error("offline") }
        val network = DataGatewayNetworkClient(configStore, api, DataGatewayInterceptor(), SdkInfo, EmptyCoroutineContext)
        return FeatureConfigRepositoryImpl(
            statsig ?: StatsigManager(fixture.context as Application, idle), DataGatewayService(configStore, network, fixture.store, idle),
        )
    }
}
