package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.EmailContactsSyncInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * link has no default, so every instance must be given one explicitly.
 */
@Serializable
data class EmailContactsSyncInput(
  val link: InputLinkType
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(link: InputLinkType?, seen: Int) : this(
        requireElement(seen, 0x1, link, EmailContactsSyncInputSerializer.descriptor),
    )

    companion object {}
}
