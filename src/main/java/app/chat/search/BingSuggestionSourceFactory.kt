/*
 * Dagger-style provider that builds a new BingSuggestionSource on each get(), taking the HTTP
 * client, the feature config repository and the IO context from their providers at that moment.
 * newInstance does the same construction for callers that already hold the dependencies.
 */
package app.chat.search

import app.analytics.FeatureConfigRepositoryImpl
import app.providers.IoContextProvider
import kotlin.coroutines.CoroutineContext
import okhttp3.OkHttpClient

class BingSuggestionSourceFactory(
    private val client: javax.inject.Provider<OkHttpClient>,
    private val featureConfigRepository: javax.inject.Provider<FeatureConfigRepositoryImpl>,
    private val ioContext: IoContextProvider

) : dagger.internal.Provider<SuggestionSource> {
    companion object {
        fun newInstance(
            client: OkHttpClient,
            featureConfigRepository: FeatureConfigRepositoryImpl,
            ioContext: CoroutineContext
        ): BingSuggestionSource =
            BingSuggestionSource(client, featureConfigRepository, ioContext)
    }

    /**
     * Nothing is cached here, and the context from ioContext.get() is the one fetchSuggestions
     * switches to.
     */
    override fun get(): SuggestionSource =
        newInstance(
            client.get(),
            featureConfigRepository.get(),
            ioContext.get()
        )
}
