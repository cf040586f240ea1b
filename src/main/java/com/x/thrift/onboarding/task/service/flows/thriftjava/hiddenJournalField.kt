package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * A null hidden means the value was never set, which is not the same as false.
 */
@Serializable
public data class hiddenJournalField(
  public val hidden: Boolean? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, hidden: Boolean?) : this(
        if (seen and 0x1 != 0) hidden else null,
    )
}
