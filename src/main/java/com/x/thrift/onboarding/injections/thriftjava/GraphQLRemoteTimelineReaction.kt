package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.GraphQLRemoteTimelineReactionSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import app.serialization.requireElement
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import kotlinx.serialization.Serializable

/**
 * timeoutInSeconds is a Short, so values are capped at 32767; null means no value given.
 */
@Serializable
public data class GraphQLRemoteTimelineReaction(
  public val timeline: TimelineKey,
  public val timeoutInSeconds: Short? = null,
  public val timelineId: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, timeline: TimelineKey?, timeoutInSeconds: Short?, timelineId: String?) : this(
        requireElement(seen, 0x1, timeline, GraphQLRemoteTimelineReactionSerializer.descriptor),
        if (seen and 0x2 != 0) timeoutInSeconds else null,
        if (seen and 0x4 != 0) timelineId else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { TimelineKey.serializer() },
            lazy { Short.serializer() },
            lazy { String.serializer() },
        )
    }
}
