package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.UsernameEntryInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Carries only the link, so equality and hashCode depend on it alone.
 */
@Serializable
data class UsernameEntryInput(val link: InputLinkType) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(link: InputLinkType?, seen: Int) : this(
        requireElement(seen, 0x1, link, UsernameEntryInputSerializer.descriptor),
    )
}
