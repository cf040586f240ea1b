package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.ActionListInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Serializable data holder whose only field is a required InputLinkType; there is no default, so a
 * value must always be supplied.
 */
@Serializable
data class ActionListInput(
  val link: InputLinkType,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(link: InputLinkType?, seen: Int) : this(
        requireElement(seen, 0x1, link, ActionListInputSerializer.descriptor),
    )
}
