package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.NotificationsPermissionPromptInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * The link field is required and is the only field, so decoding fails without it.
 */
@Serializable
data class NotificationsPermissionPromptInput(val link: InputLinkType) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(link: InputLinkType?, seen: Int) : this(
        requireElement(seen, 0x1, link, NotificationsPermissionPromptInputSerializer.descriptor),
    )
}
