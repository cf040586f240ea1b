/*
 * Builds a new satisfaction survey manager on every get from the current values of its providers,
 * pairing the injected coroutine scope with the main dispatcher.
 */
package satisfaction

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.analytics.SatisfactionSurveyManager
import app.permission.ActivityPermissionHolder
import com.google.android.play.core.review.ReviewManager
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The user graph's satisfaction survey for the current activity (RootComponent's satisfactionPromptController). Its
 * dialogs are shown from its dispatcher, so that is the main one.
 */
class SatisfactionPromptControllerFactory(
    private val activityOwner: Provider<ActivityPermissionHolder>,
    private val grokAnalytics: Provider<Analytics>,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    private val reviewManager: Provider<ReviewManager>,
    private val userPreferencesStore: Provider<DataStore<Preferences>>,
    private val coroutineScope: Provider<CoroutineScope>,
) : Factory<SatisfactionSurveyManager> {
    /**
     * Arguments must stay in SatisfactionSurveyManager's constructor order; the dispatcher is
     * fixed to Dispatchers.Main here rather than taken from a provider, so no caller of this
     * factory can supply another.
     */
    override fun get(): SatisfactionSurveyManager =
        SatisfactionSurveyManager(
            activityOwner.get(),
            grokAnalytics.get(),
            featureConfigRepository.get(),
            reviewManager.get(),
            userPreferencesStore.get(),
            coroutineScope.get(),
            Dispatchers.Main,
        )
}
