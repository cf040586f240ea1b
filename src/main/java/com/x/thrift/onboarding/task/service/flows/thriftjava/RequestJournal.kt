package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * taskRequest is optional, and an absent field decodes as null.
 */
@Serializable
public data class RequestJournal(
  val taskRequest: TaskRequest? = null
) {
  companion object
}
