package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * An omitted link becomes an empty string, never null.
 */
@Serializable
public data class InputLinkType(
  public val link: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: String?) : this(
        if (seen and 0x1 != 0) link as String else "",
    )

  public companion object 
}
