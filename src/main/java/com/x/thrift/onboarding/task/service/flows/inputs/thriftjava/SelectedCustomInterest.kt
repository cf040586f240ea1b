package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * `customInterest` defaults to empty, and both tokens default to null, so any subset of fields may
 * be sent.
 */
@Serializable
data class SelectedCustomInterest(
    val customInterest: String = "",
    val tttToken: String? = null,
    val uttToken: String? = null
) {

    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(customInterest: String?, seen: Int, tttToken: String?, uttToken: String?) : this(
        if (seen and 0x1 != 0) customInterest as String else "",
        if (seen and 0x2 != 0) tttToken else null,
        if (seen and 0x4 != 0) uttToken else null,
    )

    companion object
}
