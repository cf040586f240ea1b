package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Serializable type in which both actionType and actionData have no defaults and must be supplied.
 */
@Serializable
data class ActionListItem(
  val actionType: ActionType,
  val actionData: ActionListData,
)
