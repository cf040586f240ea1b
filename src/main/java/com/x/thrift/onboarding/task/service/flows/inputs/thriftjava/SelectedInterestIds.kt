package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing `interestId` becomes an empty string.
 */
@Serializable
data class SelectedInterestIds(
  val interestId: String = ""
) {
  companion object
}
