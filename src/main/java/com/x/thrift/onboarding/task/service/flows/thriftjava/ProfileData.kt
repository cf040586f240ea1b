package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing profileId decodes as 0, so 0 also means absent.
 */
@Serializable
public data class ProfileData(
  val profileId: Long = 0
) {
  companion object
}
