/*
 * Holds one content part; all fields are nullable, but type and properties have no defaults and
 * must be passed when constructing.
 */
package app.grok.realtime

import kotlinx.serialization.Serializable

@Serializable
data class RealtimeContent(
    val type: ContentType?,
    val transcript: String? = null,
    val audio: String? = null,
    val text: String? = null,
    val requestId: String? = null,
    val properties: RealtimeParameters?
)
