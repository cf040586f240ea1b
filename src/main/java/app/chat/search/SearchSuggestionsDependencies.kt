/*
 * Bundles the main coroutine context holder and the providers used to build the suggestions
 * component's collaborators.
 */
package app.chat.search

import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.providers.CoroutineContextHolder
import javax.inject.Provider

class SearchSuggestionsDependencies(
    val mainContext: CoroutineContextHolder,
    val repo: Provider<SuggestionSource>,
    val configManager: Provider<SearchSuggestionsConfigLoader>,
    val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    val grokAnalytics: Provider<Analytics>
) {
    /**
     * Declaring an empty companion lets companion extension functions be defined on this type.
     */
    companion object
}
