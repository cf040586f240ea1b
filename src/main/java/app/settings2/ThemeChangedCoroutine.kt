/*
 * Logs a theme change, persists the theme's name and updates settingsFlow's themeVariant. A null
 * theme is logged and stored as the string "null" but stays null in the flow.
 */
package app.settings2

import app.analytics.AnalyticsEvent
import theme.Theme
import androidx.datastore.preferences.core.edit
import settings.GrokSettings
import tracking.trackWithProperties

internal suspend fun GrokCustomizationComponent.themeChanged(theme: Theme?) {
    val str = theme?.name ?: "null"
    grokAnalyticsTracker.trackWithProperties(AnalyticsEvent.THEME_VARIANT_CHANGED, "theme" to str)
    featureConfigProvider.dataStore.edit { it[GrokSettings.IS_APP_ICON_THEME] = str }
    settingsFlow.value = settingsFlow.value.copy(themeVariant = theme)
}
