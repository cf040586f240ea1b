package app.settings2

import preferences.EditProfileSetting
import preferences.SettingsStore
import storage.CoroutineRunner

suspend fun GrokCustomizationComponent.setFlagState(status: Boolean) {
    // The value is persisted first; the in-memory flow is updated only after the edit returns.
    CoroutineRunner.edit((featureConfigProvider as SettingsStore).dataStore, EditProfileSetting(status, null))
    // copy keeps every other settings field and changes only isEditProfileEnabled.
    settingsFlow.value = settingsFlow.value.copy(isEditProfileEnabled = status)
}
