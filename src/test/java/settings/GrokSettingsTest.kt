/*
 * Checks that both haptic toggles read as enabled on a fresh per-user preferences store, and that
 * they are independent of each other. The test writes one key false straight into the settings'
 * DataStore, and after that only that toggle reads off.
 */
package settings

import androidx.datastore.preferences.core.edit
import app.datastore.UserPreferencesDataStoreFactory
import grok.model.GrokUserId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GrokSettingsTest {
    @Test
    fun hapticTogglesReadEnabledUntilOneIsStoredOff() = runBlocking {
        // A scope of the test's own for the store's background work, cancelled at the end so no
        // job outlives the test.
        val scope = CoroutineScope(SupervisorJob())
        val factory = UserPreferencesDataStoreFactory(Dispatchers.IO, scope, RuntimeEnvironment.getApplication(), GrokUserId("user-1"))
        val settings = GrokSettingsProvider { factory }.get()

        assertTrue(settings.isGrokHapticEnabled())
        assertTrue(settings.isButtonHapticEnabled())

        // The test writes the key through the DataStore directly rather than through a setter, so
        // the check covers the read path alone.
        settings.dataStore.edit { it[GrokSettings.IS_BUTTON_HAPTIC_ENABLED] = false }

        assertFalse(settings.isButtonHapticEnabled())
        assertTrue(settings.isGrokHapticEnabled())
        scope.cancel()
    }
}
