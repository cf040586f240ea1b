package app.core

import androidx.datastore.preferences.core.stringPreferencesKey
import app.result.Success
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
class GrokModelRepositoryTest {
    @Test
    fun anonymousUserGetsTheAnonDefaultAndAPickIsSelectedAndStored() = runBlocking {
        val fixture = ChatFixture(ChatGrpc())
        val repository = fixture.modelRepository()

        // The GetModels load starts with the repository; the anonymous default of the response is selected.
        val loaded = withTimeout(20_000) { repository.selectedModel.first { (it as Success).value.models.isNotEmpty() } }
        assertEquals(GrokModelId("grok-4"), (loaded as Success).value.selectedModelId)
        assertEquals("grok-4", repository.getSelectedModel().normalModelIdentifier)

        repository.setSelectedModelId(GrokModelId("grok-3"))
        assertEquals(GrokModelId("grok-3"), (repository.selectedModel.value as Success).value.selectedModelId)
        val lastModelId = stringPreferencesKey("last_model_id")
        val stored = withTimeout(10_000) { fixture.prefs.create("grok_model_prefs").data.first { it[lastModelId] != null } }
        assertEquals("grok-3", stored[lastModelId])
    }
}
