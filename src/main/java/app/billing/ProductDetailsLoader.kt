/*
 * Loads subscription offers from Google Play and stores them in the component state. It queries
 * two subscription products and turns each subscription offer into an Offer. Each offer's product
 * details are cached under the offer key for the billing flow. It then keeps only offers named by
 * the remote offer config, picks a default selection from args.source, builds render offers for
 * the monthly plans, ends loading and queries purchases.
 */
package app.billing

import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.flow.update

/** Load the actual price from the play store. */
internal suspend fun DefaultSuperGrokComponent.loadOffers() {
    log("Querying product details")
    val products =
        listOf(
            QueryProductDetailsParams.Product.newBuilder().setProductId("grok.pro").setProductType("subs").build(),
            QueryProductDetailsParams.Product.newBuilder().setProductId("grok.ultra").setProductType("subs").build(),
        )
    val queryProductBuilder = QueryProductDetailsParams.newBuilder()
    queryProductBuilder.setProductList(products)
    val billingResult = billingClient.queryProductDetails(queryProductBuilder.build())
    val productDetailsList = billingResult.productDetailsList

    // A null list and an empty list both stop here, after sending ReviewSettings, so isLoading and
    // the offers are left as they were.
    if (productDetailsList.isNullOrEmpty()) {
        log("No product details found")
        effects.send(SubscriptionEffect.ReviewSettings)
        return
    }

    log("Found ${productDetailsList.size} product details")
    val offers =
        productDetailsList
            .flatMap { productDetails ->
                productDetails.subscriptionOfferDetails
                    ?.map { offerDetails ->
                        val offerToken = offerDetails.offerToken
                        val tags = offerDetails.offerTags
                        log("Loaded offerToken: $offerToken tags: $tags, id: ${offerDetails.offerId}")
                        val priceDetailsList = offerDetails.pricingPhases.pricingPhaseList
                        // The key joins token and product id: token "t1" with "grok.pro" gives
                        // "t1grok.pro", so the same token under two products stays distinct.
                        val key = offerToken + productDetails.productId
                        // Details are cached for every offer, including ones filtered out below; a
                        // repeated key overwrites the earlier entry.
                        _pendingCallbacks[key] = productDetails
                        // The first phase that costs nothing, if any.
                        val firstFreePricePhase =
                            priceDetailsList.firstOrNull {
                                it.priceAmountMicros == 0L
                            }
                        // Price and period come from the first pricing phase. trialPeriod is the
                        // billing period of the first zero-priced phase, or null when every phase
                        // costs money.
                        Offer(
                            key = key,
                            id = offerDetails.offerId,
                            token = offerToken,
                            title = productDetails.name,
                            price = priceDetailsList.first().formattedPrice,
                            period = priceDetailsList.first().billingPeriod,
                            trialPeriod = firstFreePricePhase?.billingPeriod,
                            tags = tags,
                            productId = productDetails.productId,
                        )
                    }
                    .orEmpty()
            }

    val remoteResponse = fetchRemoteOfferConfig()
    log("Eligible offers remote config: ${remoteResponse.offers.joinToString { it.id }}")
    // An offer is eligible when its offerId equals the id of any offer in the remote config.
    val eligibleOffers = offers.filter { it.id in remoteResponse.offers.map { it.id } }
    val filteredOffers =
        eligibleOffers.ifEmpty {
            // With no eligible offers, only offers without an offerId, the base plans, are kept.
            offers.filter { it.id == null }
        }
    log("Filtered offers to show: ${filteredOffers.joinToString { it.trialPeriod.toString() }}")
    state.update { it.copy(offers = filteredOffers) }

    // Pick the offer we want to show as selected by default.
    val superGrokOffer = filteredOffers.find { it.productId == "grok.pro" && it.isMonthly }
    val superGrokProOffer = filteredOffers.find { it.productId == "grok.ultra" && it.isMonthly }
    val selectedOffer =
        when {
            // Order matters. A source such as "require_supergrokpro_x" also contains
            // "require_supergrok", so this branch must be tested first; it prefers grok.ultra,
            // then grok.pro.
            args.source.startsWith("require_supergrokpro") -> {
                superGrokProOffer?.key ?: superGrokOffer?.key ?: ""
            }

            // Other sources containing require_supergrok select only grok.pro. An empty key means
            // no offer is selected.
            args.source.contains("require_supergrok") -> {
                superGrokOffer?.key ?: ""
            }

            else -> superGrokOffer?.key ?: superGrokProOffer?.key ?: ""
        }
    log("Default selection by ${args.source} determined: $selectedOffer")
    state.update { it.copy(selectedOfferKey = selectedOffer) }

    // Only monthly offers become render offers. isSelected compares each one with the chosen key,
    // and isActive always starts false.
    state.update {
        val superGrokRenderOffer =
            superGrokOffer?.let { offer ->
                RenderOffer(
                    name = offer.title,
                    offer = offer,
                    isActive = false,
                    isSelected = offer.key == selectedOffer,
                    source = null,
                )
            }

        val superGrokProRenderOffer =
            superGrokProOffer?.let { offer ->
                RenderOffer(
                    name = offer.title,
                    offer = offer,
                    isActive = false,
                    isSelected = offer.key == selectedOffer,
                    source = null,
                )
            }

        it.copy(
            superGrokOffer = superGrokRenderOffer,
            superGrokProOffer = superGrokProRenderOffer,
            selectedOfferKey = selectedOffer,
            isLoading = false,
        )
    }

    // Purchases are queried only after offers and the selection are in state.
    queryPurchases()
    log("Updated state with loaded offers: ${state.value.offers}")
    log("SuperGrok: ${state.value.superGrokOffer}")
    log("SuperGrok Heavy: ${state.value.superGrokProOffer}")
}
