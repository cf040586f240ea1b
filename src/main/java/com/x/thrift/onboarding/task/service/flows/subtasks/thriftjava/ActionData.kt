/*
 * Serializable holder for one optional NavigationLink, null when absent.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ActionData(
  val link: NavigationLink? = null,
)
