/*
 * Describes a notification with a required message and next link and a wait time in milliseconds
 * that defaults to 0. The internal constructor rebuilds it from a bitmask: 0x1 and 0x2 send
 * message and nextLink through requireElement, and bit 0x4 picks the wait time. For example, seen
 * = 0x3 yields waitTimeMs 0.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.InAppNotificationSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * message and nextLink have no defaults, so Kotlin callers must always pass both.
 */
@Serializable
data class InAppNotificationSubtask(
    val message: RichText,
    val nextLink: NavigationLink,
    val waitTimeMs: Int = 0
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, message: RichText?, nextLink: NavigationLink?, waitTimeMs: Int?) : this(
        requireElement(seen, 0x1, message, InAppNotificationSubtaskSerializer.descriptor),
        requireElement(seen, 0x2, nextLink, InAppNotificationSubtaskSerializer.descriptor),
        if (seen and 0x4 != 0) waitTimeMs as Int else 0,
    )
}
