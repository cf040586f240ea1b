/*
 * A user's chat message with optional attachments; an unset id falls back to a fixed local
 * default.
 */
package chat

import grok.model.GrokMedia

data class UserMessage(
    val id: String = "local_default_user_message_id",
    val parentResponseId: String? = null,
    val message: String,
    val fileAttachments: List<GrokMedia> = emptyList(),
    val selected: Boolean = false
)
