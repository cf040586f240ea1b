package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both fields fall back to empty strings, so a bare instance carries no code and no message.
 */
@Serializable
public data class TaskResponseError(
  val errorCode: String = "",
  val errorString: String = "",
)
