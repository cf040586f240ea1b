/*
 * Sends an UPDATE realtime message built from the current feed group's prompt text and suspends on
 * the generator's sendAndAwait.
 */
package app.imagefeed

import app.grok.realtime.ContentType
import app.grok.realtime.RealtimeContent
import app.grok.realtime.RealtimeParameters

class UpdateConversationJob(
    private val store: ImageFeedRepository
) {
    suspend fun run() {
        // With no current feed group, prompt or text, an empty string is sent.
        val prompt = store.getCurrentFeedGroup()?.prompt?.text ?: ""
        val content = RealtimeContent(
            type = ContentType.UPDATE,
            properties = RealtimeParameters(
                isInitial = false,
                sectionCount = prompt
            )
        )
        // The message goes through buildConversationItem before sending.
        store.imageGenerator.sendAndAwait(store.buildConversationItem(content))
    }
}
