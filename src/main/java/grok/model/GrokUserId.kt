/*
 * Holds a user id string, with a shared EMPTY instance.
 */
package grok.model

import kotlinx.serialization.Serializable

@Serializable(with = GrokUserIdSerializer::class)
data class GrokUserId(val value: String) {
    companion object {
        val EMPTY = GrokUserId("")
    }
}
