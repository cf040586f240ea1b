/*
 * A serializable inline wrapper around one String, printed as the bare string.
 */
package image.api.model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class InlineStringId(val value: String) {
    override fun toString(): String = this.value
}
