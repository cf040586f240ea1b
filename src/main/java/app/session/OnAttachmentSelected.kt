/*
 * Conversation action holding the chosen attachment URIs as a set, so duplicates collapse.
 */
package app.session

import grok.model.LocalContentUri

internal data class OnAttachmentSelected(val attachments: Set<LocalContentUri>) : ConversationAction
