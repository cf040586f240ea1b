/*
 * Drives the subscription screen on Google Play Billing: construction builds the billing client,
 * records a view event and connects, and a successful connection leads on to loading offers, while
 * setup failure or disconnection becomes a ReviewSettings effect. Screen data lives in one
 * MutableStateFlow, and each update replaces it through copy, including the accumulated log text.
 * One-off effects travel through a channel for the screen to consume while it is shown. A plan tap
 * looks up an offer by token and starts the purchase flow on the component scope, and the result
 * comes back through the billing listener. Backend subscription status and Play's owned purchases
 * decide whether an offer is marked active or the screen closes.
 */
package app.billing

import android.content.Context
import android.content.res.Resources
import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.analytics.ConfigKey
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.AnonCredentialsGenerator
import app.auth.AuthServiceImpl
import app.auth.client.ClientRegistry
import ai.x.navigation.SuperGrokArgs
import app.tasks.overlay.SlotHost
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnDestroy
import logging.Logger
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import melbedor.Subscription
import melbedor.SubscriptionStatus
import melbedor.SubscriptionTier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** The subscription screen as PaywallScreen draws it. */
interface SuperGrokComponent {
    val state: StateFlow<State>

    /** A plan card was tapped: its offer's purchase flow starts. */
    fun onPlanTokenSelected(token: String)

    /** Runs the screen's one-off effects (toasts, the purchase flow) while the screen is shown. */
    suspend fun onScreenShown(context: Context, resources: Resources)
}

class DefaultSuperGrokComponent(
    componentContext: ComponentContext,
    slotHost: SlotHost,
    args: SuperGrokArgs,
    context: Context,
    scopeContext: CoroutineContext,
    mainContext: CoroutineContext,
    grokRepository: ClientRegistry,
    grokSubscriptions: AuthServiceImpl,
    grokPurchases: AccountSessionStore,
    grokAnalytics: Analytics,
    authInitialisation: AnonCredentialsGenerator,
    grokFirebase: FeatureConfigRepositoryImpl
) : SuperGrokComponent, ComponentContext by componentContext {

    internal val slotHost: SlotHost
    val args: SuperGrokArgs
    internal val grpcService: ClientRegistry
    internal val authService: AuthServiceImpl
    private val credentialsRepository: AccountSessionStore
    internal val grokAnalytics: Analytics
    internal val authInitialisationUseCase: AnonCredentialsGenerator
    private val featureConfigRepository: FeatureConfigRepositoryImpl
    internal val mainContext: CoroutineContext

    /**
     * Built from scopeContext through the essenty lifecycle helper, so its coroutines are
     * cancelled when the component is destroyed.
     */
    val scope: CoroutineScope
    override val state: MutableStateFlow<State>

    /**
     * A default Channel() is rendezvous, so each send suspends its coroutine until some receiver
     * takes the effect.
     */
    val effects: Channel<Any> by lazy { Channel() }
    internal val _pendingCallbacks = mutableMapOf<String, ProductDetails>()
    internal val billingClient: BillingClient

    init {
        this.scope = coroutineScope(scopeContext)
        this.mainContext = mainContext
        this.slotHost = slotHost
        this.args = args
        this.grpcService = grokRepository
        this.authService = grokSubscriptions
        this.credentialsRepository = grokPurchases
        this.grokAnalytics = grokAnalytics
        this.authInitialisationUseCase = authInitialisation
        this.featureConfigRepository = grokFirebase
        // Starts with no offers and isLoading true, so the screen shows loading until later steps
        // replace the offers.
        var state = State(
            source = args.source,
            offers = emptyList(),
            existingSubscriptions = emptyList(),
            selectedOfferKey = "",
            isLoading = true
        )
        this.state = MutableStateFlow(state)
        // A purchase result: bought -> synced, cancelled -> told, anything else -> reported as an error.
        val listener = PurchasesUpdatedListener { result, purchases ->
            scope.launch {
                when (result.responseCode) {
                    // The billing library may pass a null purchase list, so it is turned into an
                    // empty list before handling.
                    BillingClient.BillingResponseCode.OK -> handlePurchasesUpdated(purchases.orEmpty())
                    BillingClient.BillingResponseCode.USER_CANCELED -> sendCancelEffect()
                    else -> SendErrorEffect(this@DefaultSuperGrokComponent, result)()
                }
            }
        }
        // Pending one-time purchases are enabled on the builder before build(), because the
        // settings are fixed once the client exists.
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        val billingClientBuilder: BillingClient.Builder =
            BillingClient.newBuilder(context).setListener(listener)
        billingClientBuilder.enablePendingPurchases(pendingPurchasesParams)
        this.billingClient = billingClientBuilder.build()
        // log updates state, so this call must come after state is assigned.
        log("Initializing DefaultSuperGrokComponent")
        val lifecycle = componentContext.lifecycle
        // Ends the billing connection when the component is destroyed, so the client does not
        // outlive the screen.
        lifecycle.doOnDestroy { billingClient.endConnection() }
        // Tracked once for each component that is constructed, tagged with args.source by
        // trackEvent.
        trackEvent(AnalyticsEvent.SUBSCRIBE_VIEWED, null)
        // Connection result arrives asynchronously: once set up, the offers are loaded.
        billingClient.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    scope.launch {
                        if (result.responseCode == BillingClient.BillingResponseCode.OK) loadOffers()
                        else BillingSetupFailedEffect(this@DefaultSuperGrokComponent)()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    scope.launch { DisconnectErrorEffect(this@DefaultSuperGrokComponent)() }
                }
            }
        )
    }

    /**
     * Reads the "offers" list from remote config and keeps only the entries that are maps with a
     * String "id". For example, [{id="a"}, "x", {id=5}] gives a config holding one offer,
     * SuperGrokOffer("a"). An empty list gives an empty config.
     */
    suspend fun fetchRemoteOfferConfig(): SuperGrokOfferConfig {
        val result = featureConfigRepository.getConfig(ConfigKey.ANDROID_SUPERGROK_OFFER)
        val iterable = result.getList("offers")
        val arrayList: ArrayList<SuperGrokOffer> = ArrayList()
        val it = iterable.iterator()
        while (it.hasNext()) {
            val it = it.next()
            // Entries that are not maps, or whose "id" is missing or not a String, leave
            // credentials null and are dropped.
            val map = it as? Map<*, *>
            var credentials: SuperGrokOffer? = null
            if (map != null) {
                val id = map["id"] as? String
                if (id != null) {
                    credentials = SuperGrokOffer(id)
                }
            }
            if (credentials != null) {
                arrayList.add(credentials)
            }
        }
        return SuperGrokOfferConfig(arrayList)
    }

    override fun onPlanTokenSelected(token: String) {
        // A token that matches no loaded offer does nothing, and neither the loading flag nor the
        // billing flow is touched.
        state.value.offers.firstOrNull { it.token == token }?.let(::launchBillingFlow)
    }

    override suspend fun onScreenShown(context: Context, resources: Resources) {
        EffectStarter(this, resources, context).start()
    }

    fun launchBillingFlow(offer: Offer) {
        log("Launching billing flow for offer ${offer.token}")
        // Loading is set synchronously, before the launched coroutine runs, so the screen shows it
        // at once.
        state.update { it.copy(isLoading = true) }
        log("Updated state to loading")
        scope.launch {
            BillingFlowLauncher(this@DefaultSuperGrokComponent, offer).invoke()
        }
    }

    /**
     * First records the backend subscriptions and picks a Google one, then either closes the
     * screen or marks the user subscribed. A null list is stored as an empty list.
     */
    suspend fun processSubscriptionStatus(subscriptions: List<Subscription>?) {

        log("Processing subscription status: $subscriptions")

        state.update {
            it.copy(
                existingGoogleSubscription = subscriptions?.firstOrNull { sub ->
                    (sub.tier == SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO || sub.tier == SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO) && sub.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE && sub.google != null
                }?.google,
                existingSubscriptions = subscriptions ?: emptyList()
            )
        }
        val tiers = listOf(
            SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO,
            SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO
        )
        // True when some pro-tier subscription is active and has at least one provider set. For
        // example, an active SUPER_GROK_PRO with only stripe set passes this test but gave no
        // Google record above, so the metadata effect is sent and the screen closes.
        if (subscriptions != null && subscriptions.any { tiers.contains(it.tier) && it.status == SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE && !(it.google == null && it.apple == null && it.stripe == null) }) {
            // Active subscription held through a provider other than Google Play
            if (state.value.existingGoogleSubscription == null) {
                // The send suspends until the effect is received, so onClose runs only after that.
                effects.send(SubscriptionEffect.CallMetadata)
                slotHost.onClose()
                return
            }
        }
        log("Existing Google subscription found: ${state.value.existingGoogleSubscription}")
        state.update { it.copy(isSubscribed = true) }
    }

    /**
     * Asks Play for the owned subscriptions and looks for the one whose token equals the stored
     * Google purchase token. On a match, the product id "grok.pro" marks superGrokOffer active and
     * "grok.ultra" marks superGrokProOffer active. Other ids change nothing.
     */
    suspend fun queryPurchases() {
        val purchasesResult = billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )

        val purchase: Purchase?
        val iter = purchasesResult.purchasesList.iterator()
        while (true) {
            if (iter.hasNext()) {
                val element = iter.next()
                val pt = element.purchaseToken
                // The first purchase with a matching token wins, and the loop stops there.
                if (pt == state.value.existingGoogleSubscription?.purchase_token) {
                    purchase = element
                    break
                }
            } else {
                purchase = null
                break
            }
        }
        if (purchase != null) {
            val sku = state.value.existingGoogleSubscription?.product_id
            if (sku == "grok.pro") {
                // ?.copy leaves a null offer null, so this only takes effect when the offer has
                // already been loaded.
                state.update {
                    it.copy(
                        superGrokOffer = it.superGrokOffer?.copy(
                            isActive = true
                        )
                    )
                }
            } else if (sku == "grok.ultra") {
                state.update {
                    it.copy(
                        superGrokProOffer = it.superGrokProOffer?.copy(
                            isActive = true
                        )
                    )
                }
            }
        } else {
            log("No existing Google purchase found: ${state.value.existingGoogleSubscription?.purchase_token ?: null}")
        }
    }

    /**
     * Appends each message to state.logs after a newline, which also emits a new state value, and
     * writes it to Logger under a fixed tag.
     */
    fun log(message: String) {
        state.update { it.copy(logs = "${it.logs}\n$message") }
        Logger.d("SuperGrokWithUpgradeComponent") { message }
    }

    fun trackEvent(eventName: AnalyticsEvent, properties: Map<String, String>?) {
        val source = args.source
        // "source" is put in first, so a "source" key in properties overrides it. For example,
        // properties {source=x} sends source=x instead of args.source.
        val props = mutableMapOf<String, String>("source" to source)
        if (properties != null) {
            props.putAll(properties)
        }
        this.grokAnalytics.track(eventName, props)
    }

    companion object
}
