package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field is optional, so an instance with no phone number is valid.
 */
@Serializable
data class BeginVerificationResponse(
    val normalizedPhoneNumber: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, normalizedPhoneNumber: String?) : this(
        if (seen and 0x1 != 0) normalizedPhoneNumber else null,
    )
}
