/*
 * Holds a flow location for kotlinx serialization: a required location type and four optional data
 * records that each default to null. The internal constructor takes a bitmask of the elements that
 * were read. For example, seen = 0x3 keeps location and profile and sets tweet, search and event
 * to null.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import onboarding.flows.serializers.FlowLocationSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FlowLocation(
    val location: FlowLocationType,
    val profile: ProfileData? = null,
    val tweet: TweetData? = null,
    val search: SearchData? = null,
    val event: EventData? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, location: FlowLocationType?, profile: ProfileData?, tweet: TweetData?, search: SearchData?, event: EventData?) : this(
        requireElement(seen, 0x1, location, FlowLocationSerializer.descriptor),
        if (seen and 0x2 != 0) profile else null,
        if (seen and 0x4 != 0) tweet else null,
        if (seen and 0x8 != 0) search else null,
        if (seen and 0x10 != 0) event else null,
    )

    /**
     * Index k matches mask bit 1 shl k and the constructor order. Each entry is lazy, so its
     * serializer is made only on first use.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { FlowLocationType.serializer() },
            lazy { ProfileData.serializer() },
            lazy { TweetData.serializer() },
            lazy { SearchData.serializer() },
            lazy { EventData.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
