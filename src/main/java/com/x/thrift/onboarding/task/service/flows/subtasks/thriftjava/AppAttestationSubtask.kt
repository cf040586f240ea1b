package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.AppAttestationSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * nextLink has no default, so every instance must be built with a link; it is the only field.
 */
@Serializable
data class AppAttestationSubtask(
    val nextLink: NavigationLink
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, nextLink: NavigationLink?) : this(
        requireElement(seen, 0x1, nextLink, AppAttestationSubtaskSerializer.descriptor),
    )
}
