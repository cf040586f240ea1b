/*
 * A model selector event for the premium upsell, carrying a tags string.
 */
package app.core

data class OnPremiumUpsellClicked(val tags: String) : ModelSelectorEvent
