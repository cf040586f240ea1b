/*
 * One serializable media variant: a required URL and content type, plus a bit rate defaulting to
 * null.
 */
package models.media

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.models.media.MediaVariant")
data class MediaVariant(
    val url: String,
    val bitRate: Int? = null,
    val contentType: String
)
