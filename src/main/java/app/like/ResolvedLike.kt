/*
 * Pairs a post id, which may be unknown, with whether that post is liked.
 */
package app.like

import app.media.post.PostId

data class ResolvedLike(val postId: PostId?, val isLiked: Boolean)
