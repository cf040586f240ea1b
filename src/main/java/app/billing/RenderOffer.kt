/*
 * Pairs an Offer with a display name, active/selected flags and source.
 */
package app.billing

data class RenderOffer(
    val name: String,
    val offer: Offer,
    val isActive: Boolean,
    val isSelected: Boolean,
    val source: String?,
)
