/*
 * A sealed serializable type whose every variant exposes a time of day; its serial name is fixed
 * independently of the Kotlin name.
 */
package grok.tasks

import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a task runs: once, daily, weekly, monthly or yearly, each at a time of day.
 */
@Serializable
@SerialName("ai.x.grok.tasks.GrokTaskRecurrence")
sealed interface GrokTaskRecurrence {
  val time: LocalTime
}
