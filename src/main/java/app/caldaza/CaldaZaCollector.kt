/*
 * Applies values from a flow to a VideoGenerationRepository, with kind choosing how each value is
 * read. Kind 0 forwards a single state update to repository.updateState, keyed by the update's
 * post id. Kinds 1 and other values each rewrite the repository's videoGenerationsByPostId map.
 * They do so inside a compare-and-set retry loop, so concurrent writers to that map never lose
 * each other's edits.
 */
package app.caldaza

import app.imageedit.ImageEditStateFunction
import kotlinx.coroutines.flow.FlowCollector
import image.api.model.FeedGroup
import videomodel.VideoGeneration
import videomodel.VideoGenerationResponse
import videomodel.VideoGenerations

/**
 * The kind selects the branch in emit: 0 expects a VideoStateUpdate, 1 expects a List of
 * VideoGenerationResponse, and any other value expects a FeedGroup. A value of another type fails
 * its cast.
 */
class VideoGenerationRepositoryCollector2(
    private val repository: VideoGenerationRepository,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val update = value as VideoStateUpdate
                val localPostId = update.postId
                repository.updateState(
                    ImageEditStateFunction(18, update),
                    localPostId,
                )
            }
            // Applies each response to the post's generations, dropping duplicate ids.
            1 -> {
                for (remote in (value as List<VideoGenerationResponse>)) {
                    val postId = remote.postId
                    val r = repository.videoGenerationsByPostId
                    // Optimistic retry: the map is copied from a snapshot and edited, then written
                    // back only if the stored value is still that snapshot. If not, the loop
                    // re-reads and redoes the edit.
                    while (true) {
                        val snapshot = r.value
                        val current = snapshot.toMutableMap()
                        // A post with no entry yet starts from VideoGenerations.EMPTY.
                        val existing = current[postId] ?: VideoGenerations.EMPTY
                        val transformed =
                            ImageEditStateFunction(19, remote)
                                .invoke(existing.remoteVideoGenerations) as Iterable<VideoGeneration>
                        current[postId] =
                            existing.copy(remoteVideoGenerations = transformed.distinctBy { result -> result.id })
                        if (r.compareAndSet(snapshot, current)) break
                    }
                }
            }
            // Merges the feed items' generations into the stored ones, newest first.
            else -> {
                val feedGroup = value as FeedGroup
                for (item in feedGroup.items) {
                    // Items without an image url are skipped, and the url serves as the map key
                    // for the post.
                    val postId = item.image?.url ?: continue
                    val remote = item.videoGenerations.remoteVideoGenerations
                    val r = repository.videoGenerationsByPostId
                    while (true) {
                        val snapshot = r.value
                        val current = snapshot.toMutableMap()
                        val existing = current[postId] ?: VideoGenerations.EMPTY
                        // Feed generations are placed first, so on a shared id the feed's copy
                        // wins. For example, feed [b2, c] and stored [b1, a] give [b2, c, a].
                        val merged = (remote + existing.remoteVideoGenerations).distinctBy { gen -> gen.id }
                        current[postId] = existing.copy(remoteVideoGenerations = merged)
                        if (r.compareAndSet(snapshot, current)) break
                    }
                }
            }
        }
    }
}
