package app.settings2

import app.analytics.AnalyticsEvent
import horizon.ContextValue
import preferences.SettingsStore
import preferences.ThemeSetting
import storage.CoroutineRunner
import tracking.ComposeRuntimeUtils

suspend fun GrokCustomizationComponent.themeChanged(contextValue: ContextValue?) {
    // A null theme is logged and persisted as the text "null" rather than left empty.
    val str = contextValue?.name ?: "null"
    ComposeRuntimeUtils.logEvent(grokAnalyticsTracker, AnalyticsEvent.THEME_VARIANT_CHANGED, Pair("theme", str))
    CoroutineRunner.edit((featureConfigProvider as SettingsStore).dataStore, ThemeSetting(str, null))
    // The in-memory flow keeps the nullable value itself, not the stored string.
    settingsFlow.value = settingsFlow.value.copy(themeVariant = contextValue)
}
