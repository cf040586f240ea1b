/*
 * Media panel event carrying the whole clicked ListItem rather than its id.
 */
package app.conversation.media

public data class OnMediaItemClicked(public val item: ListItem) : MediaPanelEvent {
}
