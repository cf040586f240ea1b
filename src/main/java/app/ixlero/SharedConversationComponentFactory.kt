package app.ixlero

import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.di.Factory
import app.dispatchers.IoContextProvider
import app.inject.Provider
import app.provider2.DefaultProvider
import app.usecase.AuthInitialisationUseCaseFactory

/**
 * Builds a new component on each call from injected providers; the providers themselves are held,
 * not their values, so each get() resolves fresh dependencies.
 */
class SharedConversationComponentFactory(
    private val authInitialisationUseCase: AuthInitialisationUseCaseFactory,
    private val ioContext: IoContextProvider,
    private val grpcService: Provider<ClientRegistry>,
    private val grokAnalytics: Provider<Analytics>,
) : Factory<SharedConversationComponent> {
    /**
     * Each call resolves every provider again, so the component never shares a dependency instance
     * unless a provider returns the same one.
     */
    override fun get(): SharedConversationComponent {
        // The JSON dependency comes from a fixed shared provider rather than a constructor
        // argument, so callers cannot substitute it.
        return SharedConversationComponent(
            clientRegistay = grpcService.get(),
            authInitialisationUseCase = authInitialisationUseCase.get(),
            analytics = grokAnalytics.get(),
            json = DefaultProvider.instance.get(),
            ioContext = ioContext.get(),
        )
    }

    companion object {
        /**
         * Static entry point with the same arguments as the constructor.
         */
        fun create(
            authInitialisationUseCase: AuthInitialisationUseCaseFactory,
            ioContext: IoContextProvider,
            grpcService: Provider<ClientRegistry>,
            grokAnalytics: Provider<Analytics>,
        ): SharedConversationComponentFactory {
            return SharedConversationComponentFactory(
                authInitialisationUseCase = authInitialisationUseCase,
                ioContext = ioContext,
                grpcService = grpcService,
                grokAnalytics = grokAnalytics,
            )
        }
    }
}
