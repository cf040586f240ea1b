package settings

import app.coroutines.context.DataStoreKeys
import core.StatsigFeatureGates
import flow.awaitResult
import prefs.SettingsRepository

internal class GrokSettings(
    context: StatsigFeatureGates
) : SettingsRepository {
    /**
     * Saved values are found only under this store name.
     */
    private val dataStore = context.createDataStore(name = "grok_settings")

    /**
     * An unset key reads as enabled.
     */
    suspend fun isGrokHapticEnabled(): Boolean {
        val preferences = dataStore.delegate.data.awaitResult()

        return preferences[IS_ULTRA_THINK_HAPTIC_ACTIVATED_REMINDER_ENABLED] ?: true
    }

    suspend fun isButtonHapticEnabled(): Boolean {
        val preferences = dataStore.delegate.data.awaitResult()

        return preferences[IS_BUTTON_HAPTIC_ENABLED] ?: true
    }

    companion object {
        /**
         * These stored names, not the property names, locate saved values; renaming one leaves
         * existing values unread.
         */
        val IS_BUTTON_HAPTIC_ENABLED = DataStoreKeys.createBooleanKey(
            name = "grok_haptic_enabled"
        )

        val IS_ULTRA_THINK_HAPTIC_ACTIVATED_REMINDER_ENABLED = DataStoreKeys.createBooleanKey(
            name = "button_haptic_enabled"
        )

        val IS_APP_ICON_THEME = DataStoreKeys.createNamedValue(
            name = "theme_variant"
        )
    }
}
