package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only subtaskInputs has no default, so every caller must pass it, even as an empty list.
 */
@Serializable
public data class TaskRequest(
  val flowName: String? = null,
  val flowToken: String? = null,
  val subtaskInputs: List<SubtaskInput>,
  val inputFlowData: InputFlowData? = null,
  val simCountryCode: String? = null,
  val subtaskVersions: Map<String, Int>? = null,
)
