/*
 * Checks the model repository that ChatFixture builds over the default gRPC fake. Loading
 * GetModels selects the anonymous default. Picking another model updates selectedModel at once and
 * is later persisted under "last_model_id" in the "grok_model_prefs" store. The stored value is
 * polled, because the write lands after the in-memory update.
 */
package app.core

import androidx.datastore.preferences.core.stringPreferencesKey
import app.result.Success
import grok.model.GrokModelId
import kotlinx.coroutines.delay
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
        // getSelectedModel reports the same default by its normal identifier.
        assertEquals("grok-4", repository.getSelectedModel().normalModelIdentifier)

        repository.setSelectedModelId(GrokModelId("grok-3"))
        // selectedModel is read right away, without waiting, so the in-memory selection changes
        // before the write is stored.
        assertEquals(GrokModelId("grok-3"), (repository.selectedModel.value as Success).value.selectedModelId)
        val lastModelId = stringPreferencesKey("last_model_id")
        // The store named "grok_model_prefs" is opened through the fixture's preference factory.
        val store = fixture.prefs.create("grok_model_prefs")
        // The write runs on the repository's scope; the store is read afresh until it has landed (a collector started
        // while the write runs may miss its update).
        val stored = withTimeout(10_000) { var p = store.data.first(); while (p[lastModelId] == null) { delay(10); p = store.data.first() }; p }
        // The key holds the model id as a plain string.
        assertEquals("grok-3", stored[lastModelId])
    }
}
