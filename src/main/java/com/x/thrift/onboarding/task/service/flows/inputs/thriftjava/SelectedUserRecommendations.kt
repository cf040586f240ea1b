package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing `userId` decodes to 0, which cannot be told apart from an explicit 0.
 */
@Serializable
data class SelectedUserRecommendations(
  val userId: Long = 0L
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, userId: Long?) : this(
        if (seen and 0x1 != 0) userId as Long else 0L,
    )

  companion object
}
