/*
 * Serializable string wrapper for image ids, whose toString returns the bare value instead of a
 * wrapped form.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@SerialName("ai.x.grok.image.api.model.ImageId")
@JvmInline
value class ImageId(val value: String) {
  override fun toString(): String {
    return value
  }
}
