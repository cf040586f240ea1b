package metadata

import chat.CardAttachment
import chat.CardAttachmentId
import chat.CitationCard
import chat.ImageCard
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import pellevo.AddResponseResponse

/**
 * The card a chunk attaches to the answer (its card_attachment JSON), keyed by the card's id; null when the chunk has
 * none or the JSON is not a known card ("citation_card", "image_card").
 */
fun extractMetadata(response: AddResponseResponse, json: Json): Pair<CardAttachmentId, CardAttachment>? {
    val data = response.card_attachment?.json_data?.takeIf { it.isNotBlank() } ?: return null
    val element = runCatching { json.parseToJsonElement(data).jsonObject }.getOrNull() ?: return null
    val card: CardAttachment = when (element.string("type")) {
        "citation_card" -> runCatching { json.decodeFromJsonElement(CitationCard.serializer(), element) }.getOrNull()
        "image_card" -> runCatching { json.decodeFromJsonElement(ImageCard.serializer(), element) }.getOrNull()
        else -> null
    } ?: return null
    val id = element.string("id") ?: return null
    return CardAttachmentId(id) to card
}

private fun JsonObject.string(key: String): String? = runCatching { get(key)?.jsonPrimitive?.content }.getOrNull()
