/*
 * Serializable task record bundling identity, prompt text, recurrence rule, current status and
 * settings under one fixed serial name.
 */
package grok.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.GrokTask")
data class GrokTask(
  val id: GrokTaskId,
  val scheduleId: GrokTaskScheduleId,
  val title: String,
  val prompt: String,
  val recurrence: GrokTaskRecurrence,
  val status: GrokTaskStatus,
  val settings: GrokTaskSettings,
)
