/*
 * Serializable client context with six nullable fields that default to null; the internal
 * constructor keeps only the arguments whose bit is set in seen.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * Bits run from 0x1 to 0x20 in parameter order, so seen = 0x11 keeps clientApplicationId and
 * userId and sets the other four to null.
 */
@Serializable
data class ScrubbedClientContext(
    val clientApplicationId: Long? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val hasKnownDeviceToken: Boolean? = null,
    val userId: Long? = null,
    val guestId: Long? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, clientApplicationId: Long?, countryCode: String?, languageCode: String?, hasKnownDeviceToken: Boolean?, userId: Long?, guestId: Long?) : this(
        if (seen and 0x1 != 0) clientApplicationId else null,
        if (seen and 0x2 != 0) countryCode else null,
        if (seen and 0x4 != 0) languageCode else null,
        if (seen and 0x8 != 0) hasKnownDeviceToken else null,
        if (seen and 0x10 != 0) userId else null,
        if (seen and 0x20 != 0) guestId else null,
    )


    companion object
}
