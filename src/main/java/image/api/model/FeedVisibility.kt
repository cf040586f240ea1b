/*
 * Tells whether the image feed is shown or hidden.
 */
package image.api.model

/** Whether the image feed is shown: Hidden while no screen shows it or while the socket is disconnected. */
enum class FeedVisibility {
    Visible,
    Hidden,
}
