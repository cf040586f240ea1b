package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only username is nullable; link defaults to an empty string rather than null.
 */
@Serializable
public data class EnterUsernameInput(
  public val link: String = "",
  public val username: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: String?, username: String?) : this(
        if (seen and 0x1 != 0) link as String else "",
        if (seen and 0x2 != 0) username else null,
    )

  public companion object 
}
