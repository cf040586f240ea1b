/*
 * Lists the providers the activity reads; each is resolved only when the activity calls get on it.
 */
package di

import app.preferences.BooleanPreferenceDataStore
import javax.inject.Provider
import settings.GrokSettings

/** What GrokActivity.AppContent reads off the user's retained graph: the appearance settings, preferences and player. */
internal interface ActivityGraph {
    val appearanceSettings: Provider<GrokSettings>
    val userPreferences: Provider<BooleanPreferenceDataStore>
    val playbackController: Provider<*>
}
