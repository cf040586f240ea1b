/*
 * Serializable holder of one optional subtask id, null by default.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
public data class EnterRecaptchaSubtask(
  public val subtaskId: String? = null
)
