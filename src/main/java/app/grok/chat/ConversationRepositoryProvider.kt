package app.grok.chat

import app.di.Provider
import app.worker.AuthInitialisationUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a new ConversationRepository on every get(), resolving each dependency from its own
 * provider at that moment.
 */
class ConversationRepositoryProvider(
    private val coroutineScope: Provider<CoroutineScope>,
    private val grokGrpcService: Provider<GrokGrpcService>,
    private val grokAnalytics: Provider<GrokAnalytics>,
    private val authInitialisationUseCase: Provider<AuthInitialisationUseCase>,
    private val ioContext: Provider<CoroutineContext>,
) : Provider<ConversationRepository> {
    /**
     * Nothing is cached here, so two calls yield two repositories that share only what the
     * underlying providers share.
     */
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
