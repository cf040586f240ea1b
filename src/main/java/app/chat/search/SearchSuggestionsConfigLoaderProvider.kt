/*
 * A Dagger factory that builds a new config loader on each get, using the repository its provider
 * returns at that moment.
 */
package app.chat.search

import app.analytics.FeatureConfigRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider

class SearchSuggestionsConfigLoaderProvider(
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>
) : Factory<SearchSuggestionsConfigLoader> {

    override fun get(): SearchSuggestionsConfigLoader {
        val remoteConfig = featureConfigRepository.get()
        return newInstance(remoteConfig)
    }

    companion object {
        /**
         * Lets callers that already hold the repository build a loader without a provider.
         */
        fun newInstance(remoteConfig: FeatureConfigRepositoryImpl): SearchSuggestionsConfigLoader {
            return SearchSuggestionsConfigLoader(remoteConfig)
        }
    }
}
