package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * taskRequest is optional, and an absent field decodes as null.
 */
@Serializable
public data class RequestJournal(
  val taskRequest: TaskRequest? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, taskRequest: TaskRequest?) : this(
        if (seen and 0x1 != 0) taskRequest else null,
    )

  companion object
}
