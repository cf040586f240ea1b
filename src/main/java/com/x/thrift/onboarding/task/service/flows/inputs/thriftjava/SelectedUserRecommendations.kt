package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing `userId` decodes to 0, which cannot be told apart from an explicit 0.
 */
@Serializable
data class SelectedUserRecommendations(
  val userId: Long = 0L
) {
  companion object
}
