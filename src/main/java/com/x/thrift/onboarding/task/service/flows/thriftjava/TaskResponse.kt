package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * An absent error is null, while a missing token or status becomes an empty string, not null.
 */
@Serializable
public data class TaskResponse(
  val flowToken: String = "",
  val status: String = "",
  val error: TaskResponseError? = null,
  val subtasks: List<Subtask>,
)
