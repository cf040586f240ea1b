package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an empty JSON object decodes to an empty `link`.
 */
@Serializable
data class SelectAvatarInput(
  val link: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, link: String?) : this(
        if (seen and 0x1 != 0) link as String else "",
    )

  companion object
}
