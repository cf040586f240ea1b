/*
 * Checks that model config overrides placed after the first load take effect on refresh.
 * HIDE_MODELS removes "grok-3", and a name_override under GROK35_FLEXIBLE_INPUT renames "grok-4".
 * The first load is awaited before the overrides are placed. The overrides are cleared in finally,
 * because Statsig.overrideConfig sets them through static calls.
 */
package app.core

import app.analytics.ConfigKey
import app.result.Success
import com.statsig.androidsdk.Statsig
import grok.model.GrokModelId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ChatFixture
import testing.ChatGrpc

@RunWith(RobolectricTestRunner::class)
class ModelOverridesTest {
    @Test
    fun hiddenModelsAreDroppedAndOverridesRenameTheRest() = runBlocking {
        val fixture = ChatFixture(ChatGrpc())
        val repository = fixture.modelRepository()
        // The first load is awaited before any override is placed.
        withTimeout(20_000) { repository.selectedModel.first { (it as Success).value.models.isNotEmpty() } }
        Statsig.overrideConfig(ConfigKey.HIDE_MODELS.key, mapOf("hideModels" to listOf("grok-3")))
        Statsig.overrideConfig(ConfigKey.GROK35_FLEXIBLE_INPUT.key, mapOf("grok-4" to mapOf("name_override" to "Grok Four")))
        try {
            // refresh reloads the models, and the new list should reflect both overrides.
            repository.refresh()
            val loaded = withTimeout(20_000) {
                // The wait ends only when "grok-4" is the sole model left, so the hidden one is
                // gone.
                repository.selectedModel.first { (it as Success).value.models.map { m -> m.modelId } == listOf(GrokModelId("grok-4")) }
            }
            assertEquals("Grok Four", (loaded as Success).value.models.single().name)
        } finally {
            // Clearing runs even when an assertion fails, so the overrides do not outlive this
            // test.
            Statsig.removeAllOverrides()
        }
    }
}
