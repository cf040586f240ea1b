package grok.tasks

import datetime.DateTime
import datetime.DurationUnits

/**
 * Conversation, update time and duration are nullable, so callers must handle results that lack
 * them.
 */
data class GrokTaskResult(
    val id: GrokTaskResultId,
    val title: String,
    val status: TaskStatus,
    val conversationId: ConversationId?,
    val updateTime: DateTime?,
    val executionDuration: DurationUnits?,
)
