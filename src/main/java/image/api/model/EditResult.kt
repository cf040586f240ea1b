/*
 * Pairs a response id with its edited images; isInProgress is computed once at construction and is
 * true when any image is in progress.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.ImageEditContract.EditResult")
data class EditResult(
    val responseId: ResponseId,
    val images: List<EditedImage> = emptyList(),
) {
    val isInProgress: Boolean = images.any { it.isInProgress }

    override fun toString(): String {
        return "EditResult(responseId=$responseId, images=$images)"
    }
}
