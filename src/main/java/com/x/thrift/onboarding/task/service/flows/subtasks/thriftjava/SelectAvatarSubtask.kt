package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.SelectAvatarSubtaskSerializer
import app.serialization.requireElement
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
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, nextLink: NavigationLink?, skipLink: NavigationLink?, primaryText: RichText?, secondaryText: RichText?) : this(
        if (seen and 0x1 != 0) primaryText else null,
        if (seen and 0x2 != 0) secondaryText else null,
        requireElement(seen, 0x4, nextLink, SelectAvatarSubtaskSerializer.descriptor),
        if (seen and 0x8 != 0) skipLink else null,
    )

  /**
   * nextLink is the only field without a default, so a SelectAvatarSubtask cannot be built without
   * it.
   */
  companion object;
}
