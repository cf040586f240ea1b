package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.JsInstrumentationSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * timeoutMs is a Long defaulting to 0; nextLink must always be supplied.
 */
@Serializable
data class JsInstrumentationSubtask(
    val url: String = "",
    val timeoutMs: Long = 0,
    val nextLink: NavigationLink
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, url: String?, timeoutMs: Long?, nextLink: NavigationLink?) : this(
        if (seen and 0x1 != 0) url as String else "",
        if (seen and 0x2 != 0) timeoutMs as Long else 0,
        requireElement(seen, 0x4, nextLink, JsInstrumentationSubtaskSerializer.descriptor),
    )
}
