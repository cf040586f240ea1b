/*
 * Serializable liked status for a local image that holds its remote URL and its post id, which
 * uses a custom serializer.
 */
package image.api.model

import app.media.post.PostId
import app.media.post.PostIdSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.LocalImageStatus.Liked")
data class LocalImageStatusLiked(
    val remoteImageUrl: String,
    @Serializable(with = PostIdSerializer::class)
    val postId: PostId
) : LocalImageStatus {
    /**
     * Prints the short name Liked instead of the full class name that a data class would print.
     */
    override fun toString(): String {
        return "Liked(remoteImageUrl=${remoteImageUrl}, postId=${postId})"
    }
}
