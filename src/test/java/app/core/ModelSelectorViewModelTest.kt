/*
 * Checks the model selector view model on top of the model repository. An unpaid anonymous user
 * sees the upsell item first, and picking a model reaches the repository and records
 * MODEL_SELECTED. Signed-in users get the default for their subscription tier, and only unpaid
 * ones see the upsell. Each test waits for a first model load before turning on the upsell gate.
 * View models are closed and Statsig overrides removed even on failure.
 */
package app.core

import app.analytics.BooleanFlag
import app.auth.client.ProfileTier
import app.auth.client.UserCredential
import app.result.Success
import app.session.SessionFallback
import com.statsig.androidsdk.Statsig
import grok.model.GrokModelId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import melbedor.GetSubscriptionsResponse
import melbedor.Subscription
import melbedor.SubscriptionStatus
import melbedor.SubscriptionTier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class ModelSelectorViewModelTest {
    @Test
    fun unpaidUserSeesTheUpsellFirstAndAPickReachesTheRepository() = runBlocking {
        val fixture = ChatFixture(ChatGrpc())
        val repository = fixture.modelRepository()
        withTimeout(20_000) { repository.selectedModel.first { (it as Success).value.models.isNotEmpty() } }
        // Statsig has started by now (the GetModels load read a gate): the upsell gate is turned on locally.
        Statsig.overrideGate(BooleanFlag.ANDROID_SUPERGROK_MODELSELECTOR_ENABLED.key, true)
        // The view model is built straight from its factory with the shared repository, the
        // fixture's analytics, store and features, and the Default dispatcher.
        val viewModel = ModelSelectorViewModelFactory.newInstance(
            repository, SessionFallback(), fixture.auth.analytics, fixture.auth.store, fixture.features, Dispatchers.Default,
        )
        try {
            // The wait skips states until the items are ready.
            val loaded = withTimeout(10_000) { viewModel.uiState.first { it is ExpandedItemsState } as ExpandedItemsState }
            // The loaded list stays closed until the user opens it.
            assertFalse(loaded.isExpanded)
            val items = loaded.items.values
            // items is a map, and its values keep their order, so the upsell entry must come
            // first.
            assertEquals(ModelListItem.PermissionState, items.first())
            // The remaining entries are compared as a set, so their order is not checked.
            assertEquals(setOf("grok-3", "grok-4"), items.drop(1).map { (it as ModelItem2).id.value }.toSet())

            // The click goes to the repository at once, so the selection can be read back on the
            // next line.
            viewModel.onModelSelected(OnModelClicked(GrokModelId("grok-3")))
            assertEquals(GrokModelId("grok-3"), repository.getSelectedModel().modelId)
            // The fixture's analytics records event names, and the selection must add
            // MODEL_SELECTED.
            assertTrue("MODEL_SELECTED" in fixture.auth.analytics.events)
        } finally {
            // close runs even when an assertion fails.
            viewModel.close()
            Statsig.removeAllOverrides()
        }
    }

    @OptIn(kotlin.time.ExperimentalTime::class)
    @Test
    fun signedInUsersGetTheDefaultOfTheirAccessAndOnlyUnpaidOnesTheUpsell() = runBlocking {
        val fixture = ChatFixture(ChatGrpc())
        // One repository load is awaited so Statsig has started before the gate is overridden.
        withTimeout(20_000) { fixture.modelRepository().selectedModel.first { (it as Success).value.models.isNotEmpty() } }
        Statsig.overrideGate(BooleanFlag.ANDROID_SUPERGROK_MODELSELECTOR_ENABLED.key, true)
        try {
            // Free: the free default; GROK_PRO: the paid default; SUPER_GROK_PRO: the response names no heavy default, so
            // the free one.
            val cases = listOf(
                Triple(null, "grok-3", true),
                Triple(SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, "grok-4", false),
                Triple(SubscriptionTier.SUBSCRIPTION_TIER_SUPER_GROK_PRO, "grok-3", false),
            )
            for ((tier, model, upsell) in cases) {
                // With no tier, no subscriptions response is attached at all. Otherwise the
                // response holds a single active subscription of that tier.
                val subscriptions = tier?.let { GetSubscriptionsResponse(listOf(Subscription(tier = it, status = SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE))) }
                // copy sets the subscriptions on a confirmed credential for user "u1" before it is
                // synced into the auth store.
                fixture.auth.store.syncSession(UserCredential("u1", "s1", "token", ProfileTier.Confirmed).copy(subscriptions = subscriptions))
                // A new repository is made for each case, so its default is computed from the
                // session just synced.
                val repository = fixture.modelRepository()
                val loaded = withTimeout(20_000) { repository.selectedModel.first { (it as Success).value.models.isNotEmpty() } }
                // "$tier" labels the failure with the case, and it reads "null" for the free user.
                assertEquals("$tier", GrokModelId(model), (loaded as Success).value.selectedModelId)
                val viewModel = ModelSelectorViewModelFactory.newInstance(
                    repository, SessionFallback(), fixture.auth.analytics, fixture.auth.store, fixture.features, Dispatchers.Default,
                )
                val items = withTimeout(10_000) { viewModel.uiState.first { it is ExpandedItemsState } as ExpandedItemsState }.items.values
                // The view model is closed before the assertion, so a failing case does not leave
                // it open.
                viewModel.close()
                // The upsell is detected purely by whether the items include PermissionState.
                assertEquals("$tier", upsell, ModelListItem.PermissionState in items)
            }
        } finally {
            Statsig.removeAllOverrides()
        }
    }
}
