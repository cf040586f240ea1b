package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Serializable data class whose fields all have defaults, so an empty object decodes to a blank
 * link and a null completionDeeplink.
 */
@Serializable
data class WebModalInput(
  val link: String = "",
  val completionDeeplink: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, link: String?, completionDeeplink: String?) : this(
        if (seen and 0x1 != 0) link as String else "",
        if (seen and 0x2 != 0) completionDeeplink else null,
    )
}
