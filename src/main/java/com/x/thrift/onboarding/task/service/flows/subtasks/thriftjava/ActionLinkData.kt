/*
 * Serializable link entry: required NavigationLink and completion flag, optional icon.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class ActionLinkData(
  val link: NavigationLink,
  val completed: Boolean,
  val icon: IconWrapper? = null,
)
