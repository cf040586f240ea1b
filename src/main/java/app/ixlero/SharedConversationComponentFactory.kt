/*
 * Builds SharedConversationComponent instances for dependency injection. The factory keeps
 * providers for its dependencies and reads them only when get() is called. It passes the results,
 * plus a json value from DefaultProvider, to the component's constructor.
 */
package app.ixlero

import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.auth.AnonCredentialsGenerator
import app.provider2.DefaultProvider
import app.providers.IoContextProvider
import dagger.internal.Factory
import javax.inject.Provider

class SharedConversationComponentFactory(
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val ioContext: IoContextProvider,
    private val grpcService: Provider<ClientRegistry>,
    private val grokAnalytics: Provider<Analytics>,
) : Factory<SharedConversationComponent> {
    /**
     * Reads each dependency at call time, not when the factory is made, and constructs a new
     * component on every call.
     */
    override fun get(): SharedConversationComponent {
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
         * Only forwards its arguments to the constructor; no provider is read until get() is
         * called.
         */
        fun create(
            authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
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
