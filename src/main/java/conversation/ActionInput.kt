/*
 * Serializable action input: optional url defaulting to null, and a required query.
 */
package conversation

import kotlinx.serialization.Serializable

@Serializable
data class ActionInput(val url: String? = null, val query: String)
