package app.settings2

import preferences.HapticSetting
import preferences.SettingsStore
import storage.CoroutineRunner

suspend fun GrokCustomizationComponent.setFlagStateOff(status: Boolean) {
    // Same order as the edit-profile flag: store first, then update the in-memory settings.
    CoroutineRunner.edit((featureConfigProvider as SettingsStore).dataStore, HapticSetting(status, null))
    settingsFlow.value = settingsFlow.value.copy(isGrokHapticEnabled = status)
}
