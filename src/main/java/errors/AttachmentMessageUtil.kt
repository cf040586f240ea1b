/*
 * Reads the default attachment text from resources on each call, so it follows the context's
 * current locale.
 */
package errors

import ai.x.grok.R
import android.content.Context

/** The chat's texts about attachments (ChatViewModel): the message sent for attachments given with no text. */
class AttachmentMessageUtil(private val context: Context) {
    fun defaultText(): String = context.getString(R.string.chat_attachment_default_text)
}
