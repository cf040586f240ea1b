/*
 * One task result with id, title and status; the conversation, update time and run duration may
 * each be null.
 */
package grok.tasks

import grok.model.GrokConversationId
import kotlin.time.Duration
import kotlinx.datetime.Instant

data class GrokTaskResult(
    val id: GrokTaskResultId,
    val title: String,
    val status: TaskStatus,
    val conversationId: GrokConversationId?,
    val updateTime: Instant?,
    val executionDuration: Duration?,
)
