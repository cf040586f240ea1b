package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.EnterAccountIdentifierInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * link has no default; the caller must always pass it.
 */
@Serializable
data class EnterAccountIdentifierInput(
  val link: InputLinkType
) {
    /** For the serializer: [validFieldSet] marks the elements read; a missing optional one takes its default. */
    internal constructor(validFieldSet: Int, link: InputLinkType?) : this(
        requireElement(validFieldSet, 0x1, link, EnterAccountIdentifierInputSerializer.descriptor),
    )

    companion object {}
}
