package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.OpenExternalLinkInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * link has no default, so it is required both in code and in JSON.
 */
@Serializable
public data class OpenExternalLinkInput(
  public val link: InputLinkType,
) {
    /** For the serializer: [validFieldSet] marks the elements read; a missing optional one takes its default. */
    internal constructor(validFieldSet: Int, link: InputLinkType?) : this(
        requireElement(validFieldSet, 0x1, link, OpenExternalLinkInputSerializer.descriptor),
    )
}
