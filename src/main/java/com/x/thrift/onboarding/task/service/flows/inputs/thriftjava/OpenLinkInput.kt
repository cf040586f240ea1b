package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * link defaults to empty, so it is optional in JSON.
 */
@Serializable
public data class OpenLinkInput(
  public val link: String = "",
) {
    /** For the serializer: [validFieldSet] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(validFieldSet: Int, link: String?) : this(
        if (validFieldSet and 0x1 != 0) link as String else "",
    )
}
