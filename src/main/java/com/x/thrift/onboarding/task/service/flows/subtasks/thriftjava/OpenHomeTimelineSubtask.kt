/*
 * Holds the fields of a home-timeline subtask, where only nextLink is required, and offers a
 * serializer constructor that picks values by a bitmask of elements read.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.OpenHomeTimelineSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Bits follow property order, not that constructor's parameter order: ctaLink is its third value
 * parameter yet uses bit 0x8. So seen = 0x5 keeps secondaryText and drops primaryText and ctaLink.
 */
@Serializable
data class OpenHomeTimelineSubtask(
    val nextLink: NavigationLink,
    val primaryText: RichText? = null,
    val secondaryText: RichText? = null,
    val ctaLink: NavigationLink? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, nextLink: NavigationLink?, ctaLink: NavigationLink?, primaryText: RichText?, secondaryText: RichText?) : this(
        requireElement(seen, 0x1, nextLink, OpenHomeTimelineSubtaskSerializer.descriptor),
        if (seen and 0x2 != 0) primaryText else null,
        if (seen and 0x4 != 0) secondaryText else null,
        if (seen and 0x8 != 0) ctaLink else null,
    )
}
