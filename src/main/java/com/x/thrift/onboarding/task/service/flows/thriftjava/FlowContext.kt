package com.x.thrift.onboarding.task.service.flows.thriftjava

import onboarding.flows.serializers.FlowContextSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * startLocation has no default and must always be given; gatedAction is optional.
 */
@Serializable
data class FlowContext(
    val startLocation: FlowLocation,
    val gatedAction: GatedAction? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, startLocation: FlowLocation?, gatedAction: GatedAction?) : this(
        requireElement(seen, 0x1, startLocation, FlowContextSerializer.descriptor),
        if (seen and 0x2 != 0) gatedAction else null,
    )
}
