/*
 * Media panel event carrying the id of a clicked history item.
 */
package app.conversation.media

import grok.model.GrokHistoryItemId

public data class OnItemClicked(public val id: GrokHistoryItemId) : MediaPanelEvent {
}
