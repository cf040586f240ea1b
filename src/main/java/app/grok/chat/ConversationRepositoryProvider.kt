/*
 * Builds a ConversationRepository from injected providers. Each get() call asks every one of the
 * five providers for its value and constructs a new repository. Whether those dependencies are
 * shared between repositories depends on the providers themselves.
 */
package app.grok.chat

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ConversationRepositoryProvider(
    private val coroutineScope: Provider<CoroutineScope>,
    private val grokGrpcService: Provider<ClientRegistry>,
    private val grokAnalytics: Provider<Analytics>,
    private val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    private val ioContext: Provider<out CoroutineContext>,
) : Provider<ConversationRepository> {
    override fun get(): ConversationRepository {
        return ConversationRepository(
            coroutineScope = coroutineScope.get(),
            grpcService = grokGrpcService.get(),
            analytics = grokAnalytics.get(),
            authInitialisationUseCase = authInitialisationUseCase.get(),
            ioContext = ioContext.get(),
        )
    }
}
