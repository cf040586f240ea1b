package app.caldaza

import app.analytics.Analytics
import app.auth.AnonCredentialsGenerator
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import pellevo.ChatClient
import pellevo.GrpcChatClient

/**
 * The video generation chat service on the caldaZa gRPC client; calls go through executeRpc with
 * [authInitialisationUseCase] and [grokAnalytics].
 */
class CaldaZaChatRepository(
    val applicationScope: CoroutineScope,
    caldaZaGrpcClient: GrpcClient,
    val grokAnalytics: Analytics,
    val authInitialisationUseCase: AnonCredentialsGenerator,
    val ioCoroutineDispatcherProvider: CoroutineDispatcher,
) {
    val chatClient: Lazy<ChatClient> = lazy { GrpcChatClient(caldaZaGrpcClient) }
}
