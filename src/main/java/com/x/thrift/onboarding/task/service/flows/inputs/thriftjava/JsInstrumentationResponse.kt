package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Unlike the input type, response defaults to an empty string rather than null.
 */
@Serializable
data class JsInstrumentationResponse(val response: String = "") {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, response: String?) : this(
        if (seen and 0x1 != 0) response as String else "",
    )
}
