/*
 * Groups Provider handles for the services that GrokCustomizationComponent's constructor takes,
 * with mainContext held directly rather than through a Provider. No instance is produced until
 * get() is called on a Provider.
 */
package app.settings2

import app.account.AccountSessionStore
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.AuthServiceImpl
import app.preferences.BooleanPreferenceDataStore
import app.providers.CoroutineContextHolder
import javax.inject.Provider
import settings.GrokSettings
import userprofile.UserProfileStore

internal class RootViewModel(
    val authService: Provider<AuthServiceImpl>,
    val grokAnalytics: Provider<Analytics>,
    val credentialsRepository: Provider<AccountSessionStore>,
    val userProfileRepository: Provider<UserProfileStore>,
    val grokSettings: Provider<GrokSettings>,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    val mainContext: CoroutineContextHolder,
    val booleanPreferenceDataStore: Provider<BooleanPreferenceDataStore>,
    val contextProvider: Provider<GrokCustomizationComponentFactory>,
) {
    /**
     * Declared empty, so the class has a companion that extension functions can attach to.
     */
    companion object
}
