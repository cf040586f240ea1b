/*
 * Turns the subscription effects that the view model sends through its effects channel into UI
 * actions. Six effect objects each show a short toast with a matching string. StartPayments opens
 * the Play Billing purchase flow. A launch whose response code is not OK clears the loading flag
 * in the view model's state and launches CollectEvents on the view model's scope.
 */
package app.billing

import ai.x.grok.R
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import app.billing.SubscriptionEffect.ActivityHost
import app.billing.SubscriptionEffect.CallMetadata
import app.billing.SubscriptionEffect.FeedbackInfoSerializer
import app.billing.SubscriptionEffect.ManageSubscription
import app.billing.SubscriptionEffect.ReceiverAdapter
import app.billing.SubscriptionEffect.ReviewSettings
import com.android.billingclient.api.BillingClient.BillingResponseCode
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger

class EffectStarter(
    private val viewModel: DefaultSuperGrokComponent,
    private val resources: Resources,
    private val context: Context,
) {
    /**
     * This suspends while collecting, and it keeps running until the channel closes or the calling
     * coroutine is cancelled. Because receiveAsFlow consumes from the channel, each effect is
     * handled once.
     */
    suspend fun start() {
        viewModel.effects.receiveAsFlow().collect { effect ->
            Logger.d { "Grok Subscription effect handler: effect $effect" }
            when (effect) {
                FeedbackInfoSerializer, ReviewSettings, ManageSubscription, ActivityHost, CallMetadata, ReceiverAdapter -> {
                    // The outer branch already limits the effect to these six objects.
                    // ManageSubscription has no entry of its own, so it reaches else and shows the
                    // unknown-error text.
                    val messageResId = when (effect) {
                        FeedbackInfoSerializer -> R.string.purchase_pending
                        ReviewSettings -> R.string.purchase_success
                        ActivityHost -> R.string.manage_subscription_active
                        ReceiverAdapter -> R.string.manage_subscription_inactive
                        CallMetadata -> R.string.no_purchases_found
                        else -> R.string.unknown_error
                    }
                    val message = resources.getString(messageResId)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }

                is StartPayments -> {
                    // The cast requires context to be an Activity, and any other Context throws
                    // ClassCastException.
                    val result = effect.billingClient.launchBillingFlow(context as Activity, effect.params)
                    viewModel.log("Billing flow launched with response code ${result.responseCode}")
                    // On OK nothing here clears isLoading, so it stays set after this branch.
                    if (result.responseCode != BillingResponseCode.OK) {
                        // update applies the copy atomically, so concurrent state changes are not
                        // lost.
                        viewModel.state.update { it.copy(isLoading = false) }
                        viewModel.log("Billing flow failed, sending error effect")
                        viewModel.scope.launch(block = CollectEvents(viewModel))
                    }
                }
            }
        }
    }
}
