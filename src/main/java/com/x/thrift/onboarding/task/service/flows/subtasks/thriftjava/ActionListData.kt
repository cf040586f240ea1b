package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Serializable type with both payload fields optional; decoding does not require either one to be
 * present.
 */
@Serializable
data class ActionListData(
  val textData: ActionTextData? = null,
  val linkData: ActionLinkData? = null,
)
