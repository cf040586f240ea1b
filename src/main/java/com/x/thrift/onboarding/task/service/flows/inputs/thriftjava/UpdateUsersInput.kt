package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.UpdateUsersInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Carries only the link, so two instances are equal exactly when their links match.
 */
@Serializable
data class UpdateUsersInput(val link: InputLinkType) {
    /** For the serializer: [validFieldSet] marks the elements read; a missing optional one takes its default. */
    internal constructor(validFieldSet: Int, link: InputLinkType?) : this(
        requireElement(validFieldSet, 0x1, link, UpdateUsersInputSerializer.descriptor),
    )
}
