/*
 * Inline wrapper giving task ids a distinct type while serializing as plain strings.
 */
package grok.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskId")
@JvmInline
value class GrokTaskId(val value: String)
