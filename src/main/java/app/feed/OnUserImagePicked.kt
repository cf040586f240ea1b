/*
 * Pairs an image URI string with its InFeedGallerySource as an AppEvent.
 */
package app.feed

import app.media.post.InFeedGallerySource

data class OnUserImagePicked(
    val imageUri: String,
    val source: InFeedGallerySource,
) : AppEvent
