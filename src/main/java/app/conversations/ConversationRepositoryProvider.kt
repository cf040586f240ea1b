/*
 * Creates a ConversationRepository for a given RepositoryConfig, resolving every dependency from
 * the wrapped factory's providers at call time, so each repository gets whatever those providers
 * return at that moment.
 */
package app.conversations

class ConversationRepositoryProvider(
    val delegateFactory: ConversationRepositoryFactory
) {
    companion object

    fun createRepository(config: RepositoryConfig): ConversationRepository = 
        delegateFactory.let { factory ->
            ConversationRepository(
                config = config,
                clientRegistry = factory.api.get(),
                analytics = factory.grokAnalytics.get(),
                authSession = factory.authInitialisationUseCase.get(),
                dateFormatter = factory.dateFormatter.get(),
                ioContext = factory.ioContext.get()
            )
        }
}
