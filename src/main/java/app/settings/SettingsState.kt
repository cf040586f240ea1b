/*
 * State held by SettingsComponent, serializable so saveable can store and restore it.
 */
package app.settings

import kotlinx.serialization.Serializable
import grok.model.GrokUserSettings

@Serializable
data class SettingsState(
    val isMemorySettingsEnabled: Boolean,
    val userSettings: GrokUserSettings,
)
