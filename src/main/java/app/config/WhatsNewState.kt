/*
 * Immutable snapshot of the what's-new sheet: dismissal flag, optional display fields, unique key.
 */
package app.config

internal data class WhatsNewState(
    val dismissed: Boolean,
    val imageUrl: String?,
    val imageContentDescription: String?,
    val title: String?,
    val description: String?,
    val ctaText: String?,
    val ctaLink: String?,
    val uniqueKey: String,
)
