/*
 * Reads the settings store's data, wraps it in PreferenceFlow and collects it with
 * StoredSettingsCollector, dropping work on stale emissions.
 */
package app.settings2

import kotlinx.coroutines.flow.collectLatest
import preferences.PreferenceFlow
import preferences.SettingsStore

suspend fun GrokCustomizationComponent.loadSettings() {
    // The cast throws ClassCastException unless featureConfigProvider is a SettingsStore.
    val data = (featureConfigProvider as SettingsStore).dataStore.delegate.data()
    PreferenceFlow(data, 0).collectLatest(StoredSettingsCollector(this, null))
}
