/*
 * Holds providers for the conversation repository's dependencies without creating anything itself;
 * ConversationRepositoryProvider reads these fields to build each ConversationRepository.
 */
package app.conversations

import app.analytics.Analytics
import app.providers.IoContextProvider
import app.conversation.media.ResourceDateFormatter
import app.auth.client.ClientRegistry
import javax.inject.Provider
import app.auth.AnonCredentialsGenerator

class ConversationRepositoryFactory(
    val authInitialisationUseCase: Provider<AnonCredentialsGenerator>,
    val ioContext: IoContextProvider,
    val api: Provider<ClientRegistry>,
    val grokAnalytics: Provider<Analytics>,
    val dateFormatter: Provider<ResourceDateFormatter>,
) {
    companion object
}
