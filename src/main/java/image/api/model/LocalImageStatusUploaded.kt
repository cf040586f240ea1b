/*
 * Serializable action-blocking status for an uploaded local image that holds its remote URL.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.LocalImageStatus.Uploaded")
data class LocalImageStatusUploaded(
    val remoteImageUrl: String
) : LocalImageStatus.ActionBlocking {
    /**
     * Uses the short name Uploaded in the printed form.
     */
    override fun toString(): String {
        return "Uploaded(remoteImageUrl=$remoteImageUrl)"
    }
}
