/*
 * Reads user settings from a preferences store created under the name "grok_settings". The theme
 * is exposed as a flow that emits again whenever the store changes, while the two haptic flags are
 * read once on demand and count as true when never written. The companion keys name the stored
 * entries, and nothing here writes them.
 */
package settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore.UserPreferencesDataStoreFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import theme.Theme

class GrokSettings(
    context: UserPreferencesDataStoreFactory
) {
    val dataStore = context.create(name = "grok_settings")

    /**
     * The stored theme name; an unset or unknown name (the text "null" included) reads as no choice.
     */
    val themeVariant: Flow<Theme?> = dataStore.data.map { Theme.fromKey(it[IS_APP_ICON_THEME]) }

    /**
     * Takes only the current snapshot through first(), so later changes are not seen, and a
     * missing entry reads as enabled.
     */
    suspend fun isGrokHapticEnabled(): Boolean {
        val preferences = dataStore.data.first()

        return preferences[IS_ULTRA_THINK_HAPTIC_ACTIVATED_REMINDER_ENABLED] ?: true
    }

    suspend fun isButtonHapticEnabled(): Boolean {
        val preferences = dataStore.data.first()

        return preferences[IS_BUTTON_HAPTIC_ENABLED] ?: true
    }

    companion object {
        val IS_BUTTON_HAPTIC_ENABLED = booleanPreferencesKey(
            name = "grok_haptic_enabled"
        )

        val IS_ULTRA_THINK_HAPTIC_ACTIVATED_REMINDER_ENABLED = booleanPreferencesKey(
            name = "button_haptic_enabled"
        )

        val IS_APP_ICON_THEME = stringPreferencesKey(
            name = "theme_variant"
        )
    }
}
