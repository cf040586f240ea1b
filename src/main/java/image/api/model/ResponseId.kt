/*
 * Serializable string wrapper for response ids that, unlike ImageId, prints its wrapper name.
 */
package image.api.model

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class ResponseId(val value: String) {
  override fun toString(): String {
    return "ResponseId(value=$value)"
  }
}
