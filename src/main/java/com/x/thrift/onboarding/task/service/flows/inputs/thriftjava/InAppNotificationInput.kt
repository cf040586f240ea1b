package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.InAppNotificationInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Link has no default, so every instance needs an InputLinkType.
 */
@Serializable
public data class InAppNotificationInput(
  public val link: InputLinkType
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(link: InputLinkType?, seen: Int) : this(
        requireElement(seen, 0x1, link, InAppNotificationInputSerializer.descriptor),
    )

  public companion object 
}
