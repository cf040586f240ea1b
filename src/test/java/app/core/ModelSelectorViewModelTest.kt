package app.core

import app.analytics.BooleanFlag
import app.result.Success
import app.session.SessionFallback
import com.statsig.androidsdk.Statsig
import grok.model.GrokModelId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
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
        val viewModel = ModelSelectorViewModelFactory.newInstance(
            repository, SessionFallback(), fixture.auth.analytics, fixture.auth.store, fixture.features, Dispatchers.Default,
        )
        try {
            val items = withTimeout(10_000) { viewModel.uiState.first { it is ExpandedItemsState } as ExpandedItemsState }.items.values
            assertEquals(ModelListItem.PermissionState, items.first())
            assertEquals(setOf("grok-3", "grok-4"), items.drop(1).map { (it as ModelItem2).id.value }.toSet())

            viewModel.onModelSelected(OnModelClicked(GrokModelId("grok-3")))
            assertEquals(GrokModelId("grok-3"), repository.getSelectedModel().modelId)
            assertTrue("MODEL_SELECTED" in fixture.auth.analytics.events)
        } finally {
            viewModel.close()
            Statsig.removeAllOverrides()
        }
    }
}
