/*
 * A serializable union of two reactive triggers, each variant named like, and wrapping, the
 * top-level type of the same name under its own serializer, plus a top-level Unknown object.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.serialization.requireElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import onboarding.injection.serializers.TimelineItemReactiveTriggersSerializer
import onboarding.injection.serializers.TweetReactiveTriggerSerializer

@Serializable
sealed class ReactiveTrigger {
    /**
     * Variant of ReactiveTrigger wrapping one non-null TimelineItemReactiveTriggers; equality compares
     * only it.
     */
    @Serializable(with = TimelineItemReactiveTriggersSerializer::class)
    data class TimelineItemReactiveTriggers(val timelineItemReactiveTriggers: com.x.thrift.onboarding.injections.thriftjava.TimelineItemReactiveTriggers,) : ReactiveTrigger() {
        /**
         * The wrapped type is fully qualified because the variant's name shadows it; seen and the
         * nullable value go to requireElement.
         */
        internal constructor(seen: Int, timelineItemReactiveTriggers: com.x.thrift.onboarding.injections.thriftjava.TimelineItemReactiveTriggers?) : this(requireElement(seen, 0x1, timelineItemReactiveTriggers, TimelineItemReactiveTriggersSerializer.descriptor))

    	/**
    	 * An empty companion, giving the variant a named object for extensions.
    	 */
    	companion object {
    	}
    }

    /**
     * Variant of ReactiveTrigger wrapping one non-null TweetReactiveTrigger; equality compares only
     * it.
     */
    @Serializable(with = TweetReactiveTriggerSerializer::class)
    data class TweetReactiveTrigger(val tweetReactiveTrigger: com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger,) : ReactiveTrigger() {
        /**
         * Same scheme, with the tweet trigger serializer's descriptor.
         */
        internal constructor(seen: Int, tweetReactiveTrigger: com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger?) : this(requireElement(seen, 0x1, tweetReactiveTrigger, TweetReactiveTriggerSerializer.descriptor))

    	companion object {
    	}
    }

}

/**
 * Its serial name nests under the union's qualified name.
 */
@Serializable
@SerialName("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.Unknown")
object ReactiveTriggerUnknown : ReactiveTrigger()
