package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * A default instance holds an empty status string rather than null.
 */
@Serializable
public data class TaskResponseStatus(
  val status: String = "",
)
