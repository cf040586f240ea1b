package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * url may be null, unlike JsInstrumentationSubtask where it defaults to empty.
 */
@Serializable
data class JsInstrumentation(
    val url: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, url: String?) : this(
        if (seen and 0x1 != 0) url else null,
    )
}
