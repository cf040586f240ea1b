/*
 * A citation card attachment with an optional url, encoded by its own serializer.
 */
package chat

import kotlinx.serialization.Serializable

@Serializable(with = CitationCardSerializer::class)
data class CitationCard(
    val id: String,
    val type: String = "citation_card",
    val url: String?,
) : CardAttachment
