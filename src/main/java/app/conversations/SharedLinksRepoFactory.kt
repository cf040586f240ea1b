package app.conversations

import app.analytics.Analytics
import app.auth.client.ClientRegistry
import app.conversation.media.ResourceDateFormatter
import app.worker.AuthInitialisationUseCase
import coroutines.IoContextProvider
import kotlinx.coroutines.CoroutineScope
import ne.b_2
import ne.c_2
import of.a_2

/**
 * Builds a new SharedLinksRepo on each get() call, resolving every dependency at that moment.
 */
class SharedLinksRepoFactory(
    private val api: a_2<ClientRegistry>,
    private val grokAnalytics: a_2<Analytics>,
    private val authInitialisationUseCase: AuthInitialisationUseCase,
    private val dateFormatter: a_2<ResourceDateFormatter>,
    private val scope: b_2<CoroutineScope>,
    private val ioContext: IoContextProvider,
) : c_2<SharedLinksRepo> {

    override fun get(): SharedLinksRepo {
        // Providers are read inside get(), not in the constructor, so each repo receives whatever
        // instances they supply at call time.
        return SharedLinksRepo(api.get(),
            grokAnalytics.get(),
            authInitialisationUseCase.get(),
            dateFormatter.get(),
            scope = scope.get(),
            ioContext = ioContext.get())
    }

    companion object
}
