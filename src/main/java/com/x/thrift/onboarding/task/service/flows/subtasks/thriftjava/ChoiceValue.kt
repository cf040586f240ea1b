package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only text has no default, so every ChoiceValue must be built with a RichText; id defaults to an
 * empty string rather than null.
 */
@Serializable
data class ChoiceValue(
  @JvmField
  val id: String = "",

  @JvmField
  val text: RichText,

  @JvmField
  val subtext: RichText? = null,

  @JvmField
  val icon: IconWrapper? = null,

  ) {
  companion object {
  }
}
