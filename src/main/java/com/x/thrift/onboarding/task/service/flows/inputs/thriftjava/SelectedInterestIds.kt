package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing `interestId` becomes an empty string.
 */
@Serializable
data class SelectedInterestIds(
  val interestId: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, interestId: String?) : this(
        if (seen and 0x1 != 0) interestId as String else "",
    )

  companion object
}
