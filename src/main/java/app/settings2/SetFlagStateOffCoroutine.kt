/*
 * Persists status under the ultra-think haptic reminder key, then copies it into settingsFlow's
 * isGrokHapticEnabled field and leaves other fields unchanged.
 */
package app.settings2

import androidx.datastore.preferences.core.edit
import settings.GrokSettings

internal suspend fun GrokCustomizationComponent.setFlagStateOff(status: Boolean) {
    featureConfigProvider.dataStore.edit { it[GrokSettings.IS_ULTRA_THINK_HAPTIC_ACTIVATED_REMINDER_ENABLED] = status }
    settingsFlow.value = settingsFlow.value.copy(isGrokHapticEnabled = status)
}
