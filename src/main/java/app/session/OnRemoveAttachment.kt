/*
 * Conversation action carrying the single attachment URI it applies to.
 */
package app.session

import grok.model.LocalContentUri

internal data class OnRemoveAttachment(val attachment: LocalContentUri) : ConversationAction
