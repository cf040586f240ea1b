/*
 * The serial name is fixed, so renaming the Kotlin enum leaves its encoded form unchanged.
 */
package grok.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The model mode a task runs in.
 */
@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskModelMode")
enum class GrokTaskModelMode {
  BASIC,
  THINK,
  DEEP_SEARCH,
  IMAGE_GEN,
}
