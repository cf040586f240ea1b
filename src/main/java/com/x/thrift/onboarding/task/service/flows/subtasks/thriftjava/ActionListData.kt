package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Serializable type with both payload fields optional; decoding does not require either one to be
 * present.
 */
@Serializable
data class ActionListData(
  val textData: ActionTextData? = null,
  val linkData: ActionLinkData? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, textData: ActionTextData?, linkData: ActionLinkData?) : this(
        if (seen and 0x1 != 0) textData else null,
        if (seen and 0x2 != 0) linkData else null,
    )
}
