/*
 * Media panel event carrying only the new title text, with no item id.
 */
package app.conversation.media

public data class OnItemTitleChanged(public val title: String) : MediaPanelEvent {
}
