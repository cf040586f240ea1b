/*
 * Typed wrapper for a task schedule id, serialized as the bare string.
 */
package grok.tasks

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class GrokTaskScheduleId(val value: String)
