/*
 * Video generation response carrying only the id of a newly created conversation.
 */
package app.grok.chat

import grok.model.GrokConversationId

internal data class ConversationCreatedResponse(
  val conversationId: GrokConversationId,
) : VideoGenerationResponse
