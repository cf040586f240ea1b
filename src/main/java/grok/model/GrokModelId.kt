/*
 * Wraps a model identifier string as a serializable inline value.
 */
package grok.model

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class GrokModelId(val value: String) {
    override fun toString(): String = "GrokModelId(value=$value)"
}
