package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * userCreateResult is optional, and an absent field decodes as null.
 */
@Serializable
public data class ServerJournalEntry(
  val userCreateResult: UserCreateResult? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, userCreateResult: UserCreateResult?) : this(
        if (seen and 0x1 != 0) userCreateResult else null,
    )

  companion object
}
