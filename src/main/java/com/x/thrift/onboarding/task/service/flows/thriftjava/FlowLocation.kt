package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Only location is required, so decoding fails if that key is absent. The four detail fields may
 * all be null.
 */
@Serializable
data class FlowLocation(
    val location: FlowLocationType,
    val profile: ProfileData? = null,
    val tweet: TweetData? = null,
    val search: SearchData? = null,
    val event: EventData? = null,
) {
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { FlowLocationType.serializer() },
            lazy { ProfileData.serializer() },
            lazy { TweetData.serializer() },
            lazy { SearchData.serializer() },
            lazy { EventData.serializer() },
        )
    }
}
