package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.PasskeySubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Both links are required and non-null; challenge is never null and falls back to an empty string.
 */
@Serializable
data class PasskeySubtask(
    val nextLink: NavigationLink,
    val failLink: NavigationLink,
    val challenge: String = "",
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, nextLink: NavigationLink?, failLink: NavigationLink?, challenge: String?) : this(
        requireElement(seen, 0x1, nextLink, PasskeySubtaskSerializer.descriptor),
        requireElement(seen, 0x2, failLink, PasskeySubtaskSerializer.descriptor),
        if (seen and 0x4 != 0) challenge as String else "",
    )
}
