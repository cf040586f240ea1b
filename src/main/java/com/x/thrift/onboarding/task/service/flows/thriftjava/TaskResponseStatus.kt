package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * A default instance holds an empty status string rather than null.
 */
@Serializable
public data class TaskResponseStatus(
  val status: String = "",
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, status: String?) : this(
        if (seen and 0x1 != 0) status as String else "",
    )
}
