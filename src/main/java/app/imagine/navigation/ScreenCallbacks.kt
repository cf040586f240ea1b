/*
 * Declares the navigation actions the image feed hands to its host: back, close, an upsell keyed
 * by its source, and pushing a seeded feed.
 */
package app.imagine.navigation

import app.media.post.SeedConfig

/** What the image feed asks of the stack it is on (the root's image feed child helper implements it). */
interface ScreenCallbacks {
    fun onNavigateBack()

    fun onClose()

    fun openUpsell(source: String)

    /** Opens another feed seeded with [seedConfig] above this one. */
    fun navigateTo(seedConfig: SeedConfig)
}
