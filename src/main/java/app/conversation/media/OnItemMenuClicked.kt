/*
 * Media panel event carrying the history item id whose menu was clicked.
 */
package app.conversation.media

import grok.model.GrokHistoryItemId

public data class OnItemMenuClicked(public val id: GrokHistoryItemId) : MediaPanelEvent {
}
