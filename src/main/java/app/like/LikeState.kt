/*
 * Holds local like changes as an overlay on the stored likes: the entries liked on this device
 * plus the ids unliked here. Every operation returns a new immutable state, and mergeWith applies
 * the overlay to the stored set.
 */
package app.like

import image.api.model.LocalMediaEntry
import kotlin.time.ExperimentalTime

/**
 * The likes made on this device (items) and the post ids unliked here, laid over the stored likes.
 */
@OptIn(ExperimentalTime::class)
data class LikeState(
    val items: List<LocalMediaEntry>,
    val unlikedPostIds: Set<String>,
) {
    /** Re-liking clears a pending unlike; an entry with the same post id is replaced. */
    fun addLike(entry: LocalMediaEntry): LikeState =
        LikeState(items.filterNot { it.postId == entry.postId } + entry, unlikedPostIds - entry.postId)

    /**
     * Only records the unlike; any local entry for that id stays in items until removeEntry drops
     * it.
     */
    fun removeLike(postId: String): LikeState = copy(unlikedPostIds = unlikedPostIds + postId)

    fun removeEntry(postId: String): LikeState = copy(items = items.filterNot { it.postId == postId })

    /** Re-keys the entry of a local id to the id the server gave it. */
    fun replacePostId(localPostId: String, serverPostId: String): LikeState =
        copy(items = items.map { if (it.postId == localPostId) it.copy(postId = serverPostId) else it })

    /** Stored likes less those unliked here, then the likes made here (stored entry first). */
    fun mergeWith(stored: Set<LocalMediaEntry>): Set<LocalMediaEntry> {
        // For example, stored {a, b}, unliked {b} and local liked entries a and c give kept {a};
        // local a is dropped because its id is already kept, so the result is {stored a, local c}.
        val kept = stored.filterNot { it.postId in unlikedPostIds }
        val keptIds = kept.map { it.postId }.toSet()
        return (kept + items.filter { it.liked && it.postId !in keptIds }).toSet()
    }

    companion object {
        val Empty = LikeState(emptyList(), emptySet())
    }
}
