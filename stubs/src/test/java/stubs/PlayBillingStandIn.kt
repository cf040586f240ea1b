// Stand-in for Google Play's billing service, which is not served here: a Robolectric shadow of Play Billing's
// BillingClient.Builder (the library's own client can't be instrumented) that a test turns on with
// @Config(shadows = [PlayBillingStandIn::class]); without it the client finds no Play Store and the subscription screen
// offers nothing. The client it builds connects at once, lists the subscription products that the test's own call put in
// [products] (Play's JSON for each, as the console lists them), and holds the purchases a test's own call put in
// [purchases]: none otherwise, so the user is unpaid. A purchase flow it launches opens Play's purchase sheet, which
// stays open until a test's own call answers for the user ([userCancels]) through the app's PurchasesUpdatedListener: no
// purchase is ever made by the stand-in. What the app never calls is not served.
package stubs

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter

@Implements(className = "com.android.billingclient.api.BillingClient\$Builder", isInAndroidSdk = false)
class PlayBillingStandIn {
    @RealObject
    private lateinit var builder: BillingClient.Builder
    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder = builder.also { this.listener = listener }

    @Implementation
    fun build(): BillingClient = Client(listener)

    private class Client(private val listener: PurchasesUpdatedListener?) : BillingClient() {
        // The listener is called at once on the calling thread, where Play Billing answers later
        // on the main thread; the state stays CONNECTED and ready even before this call and after
        // endConnection.
        override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(ok())
        override fun endConnection() = Unit
        override fun isReady() = true
        override fun getConnectionState() = ConnectionState.CONNECTED
        // The params are not read: every product the test listed comes back, whatever product ids
        // or type were asked for.
        override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
            listener.onProductDetailsResponse(ok(), products.toList())
        // Likewise, every listed purchase comes back, whatever product type was asked for.
        override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
            listener.onQueryPurchasesResponse(ok(), purchases.toList())

        // Throws, where Play Billing returns a BillingResult telling whether the feature is
        // supported.
        override fun isFeatureSupported(feature: String): BillingResult = notServed()
        // Play's purchase sheet opens over the activity; the user's answer comes later, through the client's listener.
        override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
            ok().also { sheets += params to listener }
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener): BillingResult = notServed()
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener): BillingResult = notServed()
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener): BillingResult = notServed()
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = notServed()
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = notServed()
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = notServed()
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = notServed()
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = notServed()
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = notServed()
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = notServed()
        override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = notServed()
        override fun queryPurchaseHistoryAsync(type: String, l: PurchaseHistoryResponseListener) = notServed()
        override fun queryPurchasesAsync(type: String, l: PurchasesResponseListener) = notServed()
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) = notServed()

        private fun notServed(): Nothing = throw UnsupportedOperationException("not served by the Play Billing stand-in")
    }

    companion object {
        val products: MutableList<ProductDetails> = CopyOnWriteArrayList()
        val purchases: MutableList<Purchase> = CopyOnWriteArrayList()
        private val sheets = CopyOnWriteArrayList<Pair<BillingFlowParams, PurchasesUpdatedListener?>>()

        /** The flows whose purchase sheet is open, oldest first. */
        val openFlows: List<BillingFlowParams> get() = sheets.map { it.first }

        /** The user closes the oldest open purchase sheet without buying: Play answers USER_CANCELED, with no purchase. */
        fun userCancels() {
            val listener = sheets.removeAt(0).second
            listener?.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null)
        }

        /** A product as Play lists it, from its JSON (ProductDetails' own parser). */
        fun product(json: String): ProductDetails =
            ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)

        private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

        @Resetter
        @JvmStatic
        fun reset() {
            products.clear()
            purchases.clear()
            sheets.clear()
        }
    }
}
