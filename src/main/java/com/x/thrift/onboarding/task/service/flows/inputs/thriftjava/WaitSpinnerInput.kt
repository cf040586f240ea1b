package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.WaitSpinnerInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * wait_time_ms defaults to 0 when absent; no range check is applied here.
 */
@Serializable
data class WaitSpinnerInput(val link: InputLinkType, val wait_time_ms: Int = 0) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, link: InputLinkType?, wait_time_ms: Int?) : this(
        requireElement(seen, 0x1, link, WaitSpinnerInputSerializer.descriptor),
        if (seen and 0x2 != 0) wait_time_ms as Int else 0,
    )
}
