/*
 * Wraps a local content URI string as a serializable inline value.
 */
package grok.model

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class LocalContentUri(val uriString: String) {

    override fun toString(): String = "LocalContentUri(uriString=$uriString)"
}
