/*
 * Models a kotlinx-serializable value with one required string-to-string map and three optional
 * fields that default to null: a Short timeout, a TimelineKey and a string id. Its serializer
 * rebuilds it through the mask constructor and takes element serializers from the companion by
 * index.
 */
package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.RemoteTimelineReactionSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer
import app.serialization.requireElement
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.Serializable

/**
 * Only requestParams has no default, so the mask constructor checks bit 0x1 through
 * requireElement. The other three become null when their bits 0x4, 0x2 and 0x8 are clear. For
 * example, seen = 0x9 keeps requestParams and timelineId only.
 */
@Serializable
data class RemoteTimelineReaction(
    val requestParams: Map<String, String>,
    val timeoutInSeconds: Short? = null,
    val timeline: TimelineKey? = null,
    val timelineId: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, requestParams: Map<String, String>?, timeoutInSeconds: Short?, timeline: TimelineKey?, timelineId: String?) : this(
        requireElement(seen, 0x1, requestParams, RemoteTimelineReactionSerializers.descriptor),
        if (seen and 0x2 != 0) timeoutInSeconds else null,
        if (seen and 0x4 != 0) timeline else null,
        if (seen and 0x8 != 0) timelineId else null,
    )

    /**
     * Entry i must stay in the same order as the constructor so that it matches mask bit 1 shl i;
     * each lazy serializer is built only on first use.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { MapSerializer(String.serializer(), String.serializer()) },
            lazy { Short.serializer() },
            lazy { TimelineKey.serializer() },
            lazy { String.serializer() },
        )
    }
}
