package app.grok.chat

import grok.model.ConversationId

/**
 * Event carrying the id of a newly created conversation.
 */
internal data class ConversationCreatedResponse(
  val conversationId: ConversationId,
) : ImmediateTimelineReactionSerializer
