package app.like

import app.coroutines.AppDispatchers
import media.MediaDataSourceProvider as LikedMediaStoreFactory
import app.grok.chat.MediaGateway
import logging.Logger
import app.media.local.LocalPostIdMapping
import app.media.post.PostId
import app.result.Failure
import app.result.Result
import app.result.Success
import image.api.model.LocalMediaEntry
import image.api.model.VideoGenerations
import java.util.UUID
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Repository managing the like state of media posts, including locally created
 * posts that are still waiting for a server post id.
 */
class GrokMediaLikeRepository(
    private val coroutineScope: CoroutineScope,
    dispatchers: AppDispatchers,
    private val api: MediaGateway,
    localStoreFactory: LikedMediaStoreFactory,
) {
    internal val localStore = localStoreFactory.create()
    /**
     * Optimistic in-memory likes; likedPosts merges them over the stored likes.
     */
    private val state = MutableStateFlow(LikeState.Empty)
    private val localPostIds = LocalPostIdMapping()

    /**
     * Eager sharing keeps the merged set current even when no one collects it; it starts as an
     * empty set.
     */
    val likedPosts =
        combine(localStore.likes, state) { stored, local -> local.mergeWith(stored) }
            .stateIn(coroutineScope, SharingStarted.Eagerly, emptySet())

    init {
        // The store load starts on the repository's scope, so construction does not wait for it.
        coroutineScope.launch { LikeStateObserver(this@GrokMediaLikeRepository)() }
    }

    /** Reads the stored likes again (the media library's screen asks for it). */
    fun observeLikes() {
        coroutineScope.launch { LikeStateObserver(this@GrokMediaLikeRepository)() }
    }

    @OptIn(ExperimentalTime::class)
    suspend fun likeImage(imageUrl: String, caption: String, originalPostId: String?): Result<PostId> {
        if (imageUrl.isBlank()) {
            val message = "likeImage: imageUrl cannot be blank. originalPostId: $originalPostId"
            Logger.e("GrokMediaLikeRepository", message)
            return Failure(IllegalArgumentException(message))
        }

        // Without an original post id the like is tracked under a local id until the server assigns one.
        val localPostId = if (originalPostId == null) PostId("LocalMedia_" + UUID.randomUUID()).value else null
        val postId = originalPostId ?: localPostId!!

        // assume success and immediately set local state
        val entry =
            LocalMediaEntry(
                postId = postId,
                similarityScore = null,
                prompt = caption,
                imageUrl = imageUrl,
                timestamp = Clock.System.now(),
                liked = true,
                videoGenerations = VideoGenerations.EMPTY,
                debugFullInfoLog = null,
            )
        state.update { it.addLike(entry) }

        if (localPostId != null) {
            // A null mapping marks the local id as waiting for a server id, which unlike can then
            // await.
            localPostIds.put(localPostId, null)
        }

        val postLikeResult = api.like(originalPostId, imageUrl)

        if (postLikeResult is Success) {
            val likePostIdFromBackend = postLikeResult.value.value
            if (localPostId != null) {
                localPostIds.put(localPostId, likePostIdFromBackend)
                // On success the local entry is re-keyed to the server id, so a later unlike can
                // use that id directly.
                state.update { it.replacePostId(localPostId, likePostIdFromBackend) }
            }
        }

        // On failure the optimistic entry is removed from state and the mapping is dropped.
        if (postLikeResult is Failure) {
            state.update { it.removeLike(postId).removeEntry(postId) }
        }
        if (postLikeResult is Failure && localPostId != null) {
            localPostIds.remove(localPostId)
        }

        return postLikeResult
    }

    /**
     * Server ids are removed locally and then unliked right away. Local ids are unliked only after
     * their server id arrives.
     */
    suspend fun unlike(postLocalId: String) {
        if (!postLocalId.startsWith("LocalMedia_")) {
            state.update {
                it
                    .removeLike(postLocalId)
                    .removeEntry(postLocalId)
            }
            api.unlike(postLocalId)
            return
        }

        // Check if mapping exists for local post
        if (!localPostIds.mappings.value.containsKey(PostId(postLocalId))) {
            Logger.w("GrokMediaLikeRepository") {
                "No mapping found for local post ${PostId(postLocalId)}, skipping unlike"
            }
            return
        }

        // Get original state for potential rollback
        val originalPost = state.value.items
            .find { it.postId == postLocalId }

        state.update {
            it
                .removeLike(postLocalId)
                .removeEntry(postLocalId)
        }

        // Convert local ID to server post ID with timeout
        val serverPostId = localPostIds.awaitServerPostId(postLocalId, 10.seconds)
        serverPostId.onSuccess { id ->
            state.update { it.removeLike(id.value).removeEntry(id.value) }
            api.unlike(id.value)
        }

        // When the server id never arrives, the removed entry is liked again locally and the
        // server is not called.
        if (serverPostId.exceptionOrNull() != null) {
            Logger.e(
                "GrokMediaLikeRepository",
                "Unlike: Timeout waiting for server post ID for local post ${PostId(postLocalId)}. Adding back to liked",
            )
            // Restore original post if it existed
            if (originalPost != null) {
                state.update { it.addLike(originalPost) }
            }
        }

        // The mapping is dropped whatever the outcome, so a second unlike of the same local id is
        // skipped.
        localPostIds.remove(postLocalId)
    }

    companion object
}
