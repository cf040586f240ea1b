package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Avatar selection subtasks
 *
 * Select avatar
 */
@Serializable
data class SelectAvatarSubtask(
  val primaryText: RichText? = null,
  val secondaryText: RichText? = null,
  val nextLink: NavigationLink,
  val skipLink: NavigationLink? = null
) {
  /**
   * nextLink is the only field without a default, so a SelectAvatarSubtask cannot be built without
   * it.
   */
  companion object;
}
