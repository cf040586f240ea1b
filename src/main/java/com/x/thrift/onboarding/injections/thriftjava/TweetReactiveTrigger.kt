package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.TweetReactiveTriggerSerializer2
import kotlinx.serialization.KSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Both tweetAction and reaction are required, since neither one has a default value.
 */
@Serializable
data class TweetReactiveTrigger(
    val tweetAction: TweetAction,
    val reaction: TimelineReaction
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, tweetAction: TweetAction?, reaction: TimelineReaction?) : this(
        requireElement(seen, 0x1, tweetAction, TweetReactiveTriggerSerializer2.descriptor),
        requireElement(seen, 0x2, reaction, TweetReactiveTriggerSerializer2.descriptor),
    )


    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { TweetAction.serializer() },
            lazy { TimelineReaction.serializer() },
        )
    }
}
