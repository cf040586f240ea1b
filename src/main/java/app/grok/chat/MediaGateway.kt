package app.grok.chat

import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.result.Result
import pellevo.MediaClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import rpc.executeRpc
import results.getOrThrow

class MediaGateway(
    private val grpcService: ClientRegistry,
    private val featureConfig: FeatureConfigRepositoryImpl,
    private val analytics: Analytics,
    private val authInitialisation: AnonCredentialsGenerator,
    internal val ioContext: CoroutineContext
) {
    /**
     * Every media call goes through executeRpc with the same auth and analytics, tagged by
     * operationName.
     */
    internal suspend fun <T> action(
        operationName: String,
        block: suspend (client: MediaClient) -> T
    ): Result<T> = grpcService.mediaClient().executeRpc(
        authInitialisation,
        analytics,
        operationName,
    ) { block(it) }

    /**
     * Runs on ioContext and turns a failed Result into a thrown exception for the caller.
     */
    suspend fun awaitResult(id: String) =
        withContext(ioContext) { AwaitResultLambda(gateway = this@MediaGateway, id = id)(this) }
            .getOrThrow()

    companion object
}
