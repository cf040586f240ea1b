package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing profileId decodes as 0, so 0 also means absent.
 */
@Serializable
public data class ProfileData(
  val profileId: Long = 0
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, profileId: Long?) : this(
        if (seen and 0x1 != 0) profileId as Long else 0,
    )

  companion object
}
