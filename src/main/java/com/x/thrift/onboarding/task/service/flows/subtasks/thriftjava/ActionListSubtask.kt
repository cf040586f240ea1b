package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Serializable type in which header_ and actionItems are required, and the property keeps its
 * trailing underscore; the two links may be absent.
 */
@Serializable
data class ActionListSubtask(
  val header_: Header,
  val nextLink: NavigationLink? = null,
  val skipLink: NavigationLink? = null,
  val actionItems: List<ActionListItem>,
)
