/*
 * Serializable description of a what's-new item: optional image, text and call-to-action fields,
 * all defaulting to null, plus a required uniqueKey.
 */
package app.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.error.WhatsNewConfig")
data class WhatsNewConfig(
    val imageUrl: String? = null,
    val imageContentDescription: String? = null,
    val title: String? = null,
    val description: String? = null,
    val ctaText: String? = null,
    val ctaLink: String? = null,
    val uniqueKey: String,
)
