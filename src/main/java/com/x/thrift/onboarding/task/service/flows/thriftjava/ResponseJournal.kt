package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * taskResponse is optional, and an absent field decodes as null.
 */
@Serializable
public data class ResponseJournal(
  val taskResponse: TaskResponse? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, taskResponse: TaskResponse?) : this(
        if (seen and 0x1 != 0) taskResponse else null,
    )

  companion object
}
