/*
 * buildTypedRequest wraps one RealtimeContent in a timestamped RealtimeEvent through
 * buildConversationItem; s1 goes out as text only for TEXT requests but always as lastPrompt.
 */
package app.grok.realtime

/* The image WebSocket's conversation items (moved out of app/grok/ui/ChatUiHelpers.kt). */

fun buildTypedRequest(type: ContentType, s1: String?, z: Boolean, b1: Boolean?, s2: String?, s3: String?): RealtimeEvent =
    buildConversationItem(RealtimeContent(type, text = s1.takeIf { type == ContentType.TEXT }, requestId = s2, properties = RealtimeParameters(z, lastPrompt = s1, isImageEdit = b1, imageModelName = s3)))

fun buildConversationItem(e: RealtimeContent): RealtimeEvent {
    val list = listOf(e)
    // The timestamp is wall-clock milliseconds at build time.
    return RealtimeEvent(item = RealtimeItem(list), timestamp = System.currentTimeMillis())
}
