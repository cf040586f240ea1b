/*
 * Serializable record of one image edit: uuid, prompt, and an optional result that defaults to
 * null.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.image.api.model.ImageEditContract.Edit")
data class Edit(
    val uuid: String,
    val prompt: String,
    val result: EditResult? = null
)
