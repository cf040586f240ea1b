/*
 * Wraps one FeedItem as an AppEvent, compared by value.
 */
package app.feed

import image.api.model.FeedItem

data class OnMediaItemClicked(
    val feedItem: FeedItem,
) : AppEvent
