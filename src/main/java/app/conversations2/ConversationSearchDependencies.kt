package app.conversations2

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import kotlin.coroutines.CoroutineContext

/** What the conversation search needs: the chat client's registry, analytics, the credentials generator and the IO context. */
class ConversationSearchDependencies(
    val registry: ClientRegistry,
    val analytics: Analytics,
    val authInitialisationUseCase: AnonCredentialsGenerator,
    val ioContext: CoroutineContext,
)
