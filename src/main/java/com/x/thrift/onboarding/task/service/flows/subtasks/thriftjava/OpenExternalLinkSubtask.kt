/*
 * Holds the fields of an external-link subtask and offers a constructor for kotlinx.serialization
 * that takes a bitmask of elements read, keeping each optional value only when its bit is set and
 * passing nextLink to requireElement.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.OpenExternalLinkSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Bits follow property order, so seen = 0x6 keeps externalLinkUrl, checks nextLink under bit 0x4,
 * and leaves subtaskId and failLink null.
 */
@Serializable
data class OpenExternalLinkSubtask(
    val subtaskId: String? = null,
    val externalLinkUrl: String? = null,
    val nextLink: NavigationLink,
    val failLink: NavigationLink? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, subtaskId: String?, externalLinkUrl: String?, nextLink: NavigationLink?, failLink: NavigationLink?) : this(
        if (seen and 0x1 != 0) subtaskId else null,
        if (seen and 0x2 != 0) externalLinkUrl else null,
        requireElement(seen, 0x4, nextLink, OpenExternalLinkSubtaskSerializer.descriptor),
        if (seen and 0x8 != 0) failLink else null,
    )
}
