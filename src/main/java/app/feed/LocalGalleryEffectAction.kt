/*
 * Wraps a RequestPermission in a data class so it can be passed as a FeedAction.
 */
package app.feed

import image.api.model.RequestPermission

data class LocalGalleryEffectAction(
    val effect: RequestPermission,
) : FeedAction {
    override fun toString(): String = "LocalGalleryEffect(effect=$effect)"
}
