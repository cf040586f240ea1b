/*
 * Holds a flat record of twenty nullable fields, each defaulting to null, for kotlinx
 * serialization. A serializer builds an instance through the internal constructor and passes a
 * bitmask in which bit k is set when element k was read; any value whose bit is clear becomes
 * null. The companion's serializers array holds one element serializer per field, in the same
 * order as the constructor parameters and the mask bits, so index k pairs with bit 1 shl k. For
 * example, a mask of 0x5 keeps userId and timestamp and sets the other eighteen fields to null.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a default of null, so FlowFlatEntry() with no arguments is valid
 * and equals any other instance whose fields are all unset; as a data class, equals, hashCode and
 * copy cover all twenty fields.
 */
@Serializable
data class FlowFlatEntry(
    val userId: Long? = null,
    val guestId: Long? = null,
    val timestamp: Long? = null,
    val serverFlowToken: String? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val hasKnownDeviceToken: Boolean? = null,
    val clientAppId: Long? = null,
    val flowName: String? = null,
    val taskConfigs: List<TaskConfig>? = null,
    val taskIndex: Int? = null,
    val taskCount: Int? = null,
    val flowStatus: FlowStatus? = null,
    val flowSignature: String? = null,
    val flowConfigName: String? = null,
    val flowStartLocation: String? = null,
    val flowStartProfileId: Long? = null,
    val flowStartTweetId: Long? = null,
    val flowStartSearchQuery: String? = null,
    val flowStartEventId: Long? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, userId: Long?, guestId: Long?, timestamp: Long?, serverFlowToken: String?, countryCode: String?, languageCode: String?, hasKnownDeviceToken: Boolean?, clientAppId: Long?, flowName: String?, taskConfigs: List<*>?, taskIndex: Int?, taskCount: Int?, flowStatus: FlowStatus?, flowSignature: String?, flowConfigName: String?, flowStartLocation: String?, flowStartProfileId: Long?, flowStartTweetId: Long?, flowStartSearchQuery: String?, flowStartEventId: Long?) : this(
        if (seen and 0x1 != 0) userId else null,
        if (seen and 0x2 != 0) guestId else null,
        if (seen and 0x4 != 0) timestamp else null,
        if (seen and 0x8 != 0) serverFlowToken else null,
        if (seen and 0x10 != 0) countryCode else null,
        if (seen and 0x20 != 0) languageCode else null,
        if (seen and 0x40 != 0) hasKnownDeviceToken else null,
        if (seen and 0x80 != 0) clientAppId else null,
        if (seen and 0x100 != 0) flowName else null,
        if (seen and 0x200 != 0) taskConfigs as List<TaskConfig>? else null,
        if (seen and 0x400 != 0) taskIndex else null,
        if (seen and 0x800 != 0) taskCount else null,
        if (seen and 0x1000 != 0) flowStatus else null,
        if (seen and 0x2000 != 0) flowSignature else null,
        if (seen and 0x4000 != 0) flowConfigName else null,
        if (seen and 0x8000 != 0) flowStartLocation else null,
        if (seen and 0x10000 != 0) flowStartProfileId else null,
        if (seen and 0x20000 != 0) flowStartTweetId else null,
        if (seen and 0x40000 != 0) flowStartSearchQuery else null,
        if (seen and 0x80000 != 0) flowStartEventId else null,
    )

    /**
     * Each entry is wrapped in lazy, so its serializer is created on first use and then reused.
     * The order must match the constructor: entry 9, the ListSerializer of TaskConfig, pairs with
     * mask bit 0x200 and the taskConfigs parameter, which the constructor casts from List<*>
     * without a check, so moving an entry here alone would pair a serializer with the wrong field
     * type.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { Long.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { Boolean.serializer() },
            lazy { Long.serializer() },
            lazy { String.serializer() },
            lazy { ListSerializer(TaskConfig.serializer()) },
            lazy { Int.serializer() },
            lazy { Int.serializer() },
            lazy { FlowStatus.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
            lazy { String.serializer() },
            lazy { Long.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
