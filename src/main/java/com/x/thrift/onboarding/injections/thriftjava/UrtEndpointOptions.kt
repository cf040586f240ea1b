/*
 * Holds optional request options as a serializable data class whose six fields are all nullable
 * and default to null. The internal constructor reads a bitmask whose bits 0x1 to 0x20 match the
 * fields in declaration order, and any field whose bit is clear becomes null whatever value was
 * passed; for example, seen = 0x6 keeps only title and cacheId. The companion's serializers array
 * lists the element serializers in that same order.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.Serializable

@Serializable
public data class UrtEndpointOptions(
    public val requestParams: Map<String, String>? = null,
    public val title: String? = null,
    public val cacheId: String? = null,
    public val subtitle: String? = null,
    public val timelineWithContext: TimelineWithContext? = null,
    public val timeline: TimelineKey? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, requestParams: Map<String, String>?, title: String?, cacheId: String?, subtitle: String?, timelineWithContext: TimelineWithContext?, timeline: TimelineKey?) : this(
        if (seen and 0x1 != 0) requestParams else null,
        if (seen and 0x2 != 0) title else null,
        if (seen and 0x4 != 0) cacheId else null,
        if (seen and 0x8 != 0) subtitle else null,
        if (seen and 0x10 != 0) timelineWithContext else null,
        if (seen and 0x20 != 0) timeline else null,
    )

    /**
     * Each entry is built lazily on first access; index 0 is a String-to-String map serializer
     * matching requestParams.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { MapSerializer(String.serializer(), String.serializer()) },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { String.serializer() },
            lazy { TimelineWithContext.serializer() },
            lazy { TimelineKey.serializer() },
        )
    }
}
