package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing `choiceId` decodes to an empty string rather than failing.
 */
@Serializable
data class SelectedChoices(
  val choiceId: String = ""
) {
  companion object
}
