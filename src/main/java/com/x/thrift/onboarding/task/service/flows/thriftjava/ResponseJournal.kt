package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * taskResponse is optional, and an absent field decodes as null.
 */
@Serializable
public data class ResponseJournal(
  val taskResponse: TaskResponse? = null
) {
  companion object
}
