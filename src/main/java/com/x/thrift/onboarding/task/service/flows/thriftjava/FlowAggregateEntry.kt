/*
 * Holds one row of flow aggregate counts for kotlinx.serialization, with all twelve fields
 * nullable and null by default. The internal constructor takes a bit mask, seen, in which bit i
 * marks element i as read, from 0x1 for dateString up to 0x800 for uniqueGuestCount.
 * childSerializers gives each element's serializer under the same index, so parameter order, mask
 * bits and array entries must stay aligned when a field is added or moved.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

/**
 * A clear bit yields null even when a value is passed: seen = 0x201 keeps dateString and
 * totalCount and nulls the other ten.
 */
@Serializable
data class FlowAggregateEntry(
    val dateString: String? = null,
    val flowName: String? = null,
    val flowSignature: String? = null,
    val clientAppId: Long? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val taskIndex: Int? = null,
    val flowStatus: FlowStatus? = null,
    val hasKnownDeviceToken: Boolean? = null,
    val totalCount: Long? = null,
    val uniqueUserCount: Long? = null,
    val uniqueGuestCount: Long? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, dateString: String?, flowName: String?, flowSignature: String?, clientAppId: Long?, countryCode: String?, languageCode: String?, taskIndex: Int?, flowStatus: FlowStatus?, hasKnownDeviceToken: Boolean?, totalCount: Long?, uniqueUserCount: Long?, uniqueGuestCount: Long?) : this(
        if (seen and 0x1 != 0) dateString else null,
        if (seen and 0x2 != 0) flowName else null,
        if (seen and 0x4 != 0) flowSignature else null,
        if (seen and 0x8 != 0) clientAppId else null,
        if (seen and 0x10 != 0) countryCode else null,
        if (seen and 0x20 != 0) languageCode else null,
        if (seen and 0x40 != 0) taskIndex else null,
        if (seen and 0x80 != 0) flowStatus else null,
        if (seen and 0x100 != 0) hasKnownDeviceToken else null,
        if (seen and 0x200 != 0) totalCount else null,
        if (seen and 0x400 != 0) uniqueUserCount else null,
        if (seen and 0x800 != 0) uniqueGuestCount else null,
    )

    /**
     * Each entry is lazy, so a serializer such as FlowStatus.serializer() is built only on first
     * access. Index 7 must stay FlowStatus to match flowStatus, the eighth element and bit 0x80.
     * The cast to KSerializer<Any> is unchecked, so a wrong entry is not caught here.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { Long.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { Int.serializer() },
            lazy { FlowStatus.serializer() },
            lazy { Boolean.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
