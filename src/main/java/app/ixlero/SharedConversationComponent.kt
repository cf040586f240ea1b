package app.ixlero

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import kotlin.coroutines.CoroutineContext
import kotlinx.serialization.json.Json

/**
 * What a shared conversation is opened with (AppComponent2's rootViewModelProvider, handed to the shared conversation's
 * factory): the chat client's registry, the credentials generator, analytics, the app's Json and the IO context.
 */
class SharedConversationComponent(
    val clientRegistay: ClientRegistry,
    val authInitialisationUseCase: AnonCredentialsGenerator,
    val analytics: Analytics,
    val json: Json,
    val ioContext: CoroutineContext,
)
