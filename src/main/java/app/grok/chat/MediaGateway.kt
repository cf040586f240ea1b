package app.grok.chat

import app.analytics.Analytics
import app.analytics.FeatureConfigRepositoryImpl
import app.auth.AnonCredentialsGenerator
import app.auth.client.ClientRegistry
import app.media.post.PostId
import app.result.Result
import pellevo.MediaClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import rpc.executeRpc

class MediaGateway(
    private val grpcService: ClientRegistry,
    internal val featureConfig: FeatureConfigRepositoryImpl,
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
     * Likes the post on ioContext; the caller reads the Result.
     */
    suspend fun awaitResult(id: String): Result<Any?> =
        withContext(ioContext) { LikeMediaPostAction(this@MediaGateway, id)(this) } as Result<Any?>

    /** Likes the post, first creating an image post for caption when there is no existing id. */
    suspend fun like(existingPostId: String?, caption: String?): Result<out PostId> =
        withContext(ioContext) { LikeMediaLambda(existingPostId, this@MediaGateway, caption)(this) }

    suspend fun unlike(postId: String): Result<Unit> =
        withContext(ioContext) { UnlikeMediaPostLambda(this@MediaGateway, postId)(this) }

    companion object
}
