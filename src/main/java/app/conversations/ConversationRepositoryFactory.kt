package app.conversations

import app.analytics.Analytics
import io.IoContextProvider
import app.conversation.media.ResourceDateFormatter
import app.auth.client.ClientRegistry
import of.a_2
import app.worker.AuthInitialisationUseCase

/**
 * Holds the providers a ConversationRepository needs; ConversationRepositoryProvider reads them,
 * and this class builds nothing itself.
 */
class ConversationRepositoryFactory(
    val authInitialisationUseCase: AuthInitialisationUseCase,
    val ioContext: IoContextProvider,
    val api: a_2<ClientRegistry>,
    val grokAnalytics: a_2<Analytics>,
    val dateFormatter: a_2<ResourceDateFormatter>,
) {
    companion object
}
