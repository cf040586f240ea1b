package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.ContactsUsersListInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Holds a single required InputLinkType with no default.
 */
@Serializable
data class ContactsUsersListInput(
  val link: InputLinkType,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(link: InputLinkType?, seen: Int) : this(
        requireElement(seen, 0x1, link, ContactsUsersListInputSerializer.descriptor),
    )
}
