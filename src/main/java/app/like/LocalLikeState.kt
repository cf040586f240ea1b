/*
 * Keeps a local record of like actions as a list of liked posts and a set of post ids marked
 * unliked, and each change returns a new state built through create. resolveLikeState reads both
 * collections to decide how a post shows. The unliked set wins over the liked list, and the liked
 * list wins over the caller's initial value.
 */
package app.like

import model.LikedPost
import app.media.post.PostId

/**
 * Locally tracked liked posts and unliked post ids.
 */
internal data class LocalLikeState(
    val likedPosts: List<LikedPost>,
    val unlikedPostIds: Set<PostId>,
) {
    fun likePost(liked: LikedPost): LocalLikeState {
        // Liking a post id that is already listed keeps the earlier entry and drops the new one,
        // so its ref is not updated.
        val mergedLikes =
            if (liked.postId !in likedPosts.map { it.postId }) {
                likedPosts + liked
            } else {
                likedPosts
            }
        return create(
            likedPosts = mergedLikes,
            unlikedPostIds = unlikedPostIds - liked.postId,
        )
    }

    /**
     * Unlike unlikePost, this records the id as unliked, so resolveLikeState later reports it as
     * not liked even when initialLiked is true.
     */
    fun forgetPost(postId: PostId): LocalLikeState =
        create(
            likedPosts = likedPosts.filterNot { it.postId == postId },
            unlikedPostIds = unlikedPostIds + postId,
        )

    /**
     * Clears the id from both collections, so resolution falls back to a ref match or to
     * initialLiked.
     */
    fun unlikePost(postId: PostId): LocalLikeState =
        create(
            likedPosts = likedPosts.filterNot { it.postId == postId },
            unlikedPostIds = unlikedPostIds - postId,
        )

    fun resolveLikeState(
        postId: PostId?,
        ref: String,
        initialLiked: Boolean,
    ): ResolvedLike {
        if (postId != null && postId in unlikedPostIds) {
            return ResolvedLike(
                postId = postId,
                liked = false,
            )
        }

        // The match is made by ref, not by post id, and the match's id is returned, which may
        // differ from postId or fill in a null one.
        val match = likedPosts.firstOrNull { liked -> liked.ref == ref }
        return when {
            match != null -> {
                ResolvedLike(
                    postId = match.postId,
                    liked = true,
                )
            }
            initialLiked -> {
                ResolvedLike(
                    postId = postId,
                    liked = true,
                )
            }
            else -> {
                ResolvedLike(
                    postId = postId,
                    liked = false,
                )
            }
        }
    }

    companion object {
        val EMPTY =
            LocalLikeState(
                likedPosts = emptyList(),
                unlikedPostIds = emptySet(),
            )

        fun create(
            likedPosts: List<LikedPost>,
            unlikedPostIds: Set<PostId>,
        ): LocalLikeState =
            LocalLikeState(
                likedPosts = likedPosts,
                unlikedPostIds = unlikedPostIds,
            )
    }
}
