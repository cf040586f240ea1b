package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Unlike the InputLinkType holders, the link here is a String that defaults to empty instead of
 * null.
 */
@Serializable
data class CheckLoggedInAccountInput(
  val link: String = "",
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: String?) : this(
        if (seen and 0x1 != 0) link as String else "",
    )
}
