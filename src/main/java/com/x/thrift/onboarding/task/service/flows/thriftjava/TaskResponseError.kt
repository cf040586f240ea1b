package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both fields fall back to empty strings, so a bare instance carries no code and no message.
 */
@Serializable
public data class TaskResponseError(
  val errorCode: String = "",
  val errorString: String = "",
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, errorCode: String?, errorString: String?) : this(
        if (seen and 0x1 != 0) errorCode as String else "",
        if (seen and 0x2 != 0) errorString as String else "",
    )
}
