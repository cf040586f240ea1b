/*
 * Serializable citation card with id, card type and an optional url defaulting to null.
 */
package conversation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CitationCard(@SerialName("id") val id: String, val cardType: String, val url: String? = null)
