package app.settings2

import androidx.datastore.preferences.core.edit
import settings.GrokSettings

internal suspend fun GrokCustomizationComponent.setFlagState(status: Boolean) {
    // The value is persisted first; the in-memory flow is updated only after the edit returns.
    featureConfigProvider.dataStore.edit { it[GrokSettings.IS_BUTTON_HAPTIC_ENABLED] = status }
    // copy keeps every other settings field and changes only isButtonHapticEnabled (the button-haptic toggle's flag).
    settingsFlow.value = settingsFlow.value.copy(isButtonHapticEnabled = status)
}
