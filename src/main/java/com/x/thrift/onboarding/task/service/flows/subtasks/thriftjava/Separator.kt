package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Separator subtasks
 *
 * Separator with text
 */
@Serializable
data class Separator(val label: RichText? = null) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, label: RichText?) : this(
        if (seen and 0x1 != 0) label else null,
    )

  /**
   * The label defaults to null, so a Separator may carry no text.
   */
  companion object;
}
