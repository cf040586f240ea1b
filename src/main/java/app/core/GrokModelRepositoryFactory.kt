/*
 * Builds GrokModelRepository instances for dependency injection. Every dependency but the IO
 * context is held as a Provider and resolved again on each get(). Creating a repository starts its
 * first refresh in the supplied scope.
 */
package app.core

import app.account.AccountSessionStore
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.datastore.UserPreferencesDataStoreFactory
import app.providers.IoContextProvider
import chat.ActiveConversationState
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * ioDispatcher is an IoContextProvider rather than a Provider, and its get() supplies the
 * CoroutineContext the repository expects.
 */
class GrokModelRepositoryFactory(
    private val credentialsRepository: Provider<AccountSessionStore>,
    private val featureConfigRepository: Provider<FeatureConfigRepositoryImpl>,
    private val grokService: Provider<ClientRegistry>,
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val activeConversationState: Provider<ActiveConversationState>,
    private val grokAnalytics: Provider<Analytics>,
    private val modelSourceFactory: Provider<GrokConfigManager>,
    private val userPreferencesDataStoreFactory: Provider<UserPreferencesDataStoreFactory>,
    private val scope: Provider<CoroutineScope>,
    private val ioDispatcher: IoContextProvider,
) : Factory<GrokModelRepository> {
    /**
     * Each call resolves every provider again and builds a new repository, so each result launches
     * its own refresh instead of sharing state with earlier instances.
     */
    override fun get(): GrokModelRepository {
        return newInstance(
            credentialsRepository = credentialsRepository.get(),
            featureConfigRepository = featureConfigRepository.get(),
            grokService = grokService.get(),
            authInitialisationUseCase = authInitialisationUseCase.get(),
            activeConversationState = activeConversationState.get(),
            grokAnalytics = grokAnalytics.get(),
            modelSource = modelSourceFactory.get(),
            modelPrefsStore = userPreferencesDataStoreFactory.get(),
            coroutineScope = scope.get(),
            ioDispatcher = ioDispatcher.get()
        )
    }

    companion object {
        /**
         * Passes every argument through unchanged. It can be called directly, without providers,
         * to build a repository from ready-made dependencies.
         */
        fun newInstance(
            credentialsRepository: AccountSessionStore,
            featureConfigRepository: FeatureConfigRepositoryImpl,
            grokService: ClientRegistry,
            authInitialisationUseCase: AnonCredentialsGenerator,
            activeConversationState: ActiveConversationState,
            grokAnalytics: Analytics,
            modelSource: GrokConfigManager,
            modelPrefsStore: UserPreferencesDataStoreFactory,
            coroutineScope: CoroutineScope,
            ioDispatcher: CoroutineContext,
        ): GrokModelRepository {
            return GrokModelRepository(
                credentialsRepository = credentialsRepository,
                featureConfigRepository = featureConfigRepository,
                grokService = grokService,
                authInitialisationUseCase = authInitialisationUseCase,
                activeConversationState = activeConversationState,
                grokAnalytics = grokAnalytics,
                modelSource = modelSource,
                modelPrefsStore = modelPrefsStore,
                coroutineScope = coroutineScope,
                ioDispatcher = ioDispatcher
            )
        }
    }
}
