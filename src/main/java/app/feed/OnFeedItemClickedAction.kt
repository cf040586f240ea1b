/*
 * Reports a clicked FeedItem as a FeedEvent that carries that item.
 */
package app.feed

import image.api.model.FeedItem

data class OnFeedItemClickedAction(
    val feedItem: FeedItem,
) : FeedEvent {
    override fun toString(): String = "OnFeedItemClicked(feedItem=$feedItem)"
}
