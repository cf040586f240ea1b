/*
 * Wraps a request identifier string as an inline value class that prints as the bare string.
 */
package image.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
@SerialName("ai.x.grok.image.api.model.RequestId")
value class RequestId(val value: String) {
    override fun toString(): String {
        return value
    }
}
