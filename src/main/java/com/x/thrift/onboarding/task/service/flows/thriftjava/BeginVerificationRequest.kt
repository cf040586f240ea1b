package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * flowToken defaults to an empty string rather than null; the other three fields may each be left
 * null.
 */
@Serializable
data class BeginVerificationRequest(
    val flowToken: String = "",
    val displayName: String? = null,
    val email: String? = null,
    val phone: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, flowToken: String?, displayName: String?, email: String?, phone: String?) : this(
        if (seen and 0x1 != 0) flowToken as String else "",
        if (seen and 0x2 != 0) displayName else null,
        if (seen and 0x4 != 0) email else null,
        if (seen and 0x8 != 0) phone else null,
    )
}
