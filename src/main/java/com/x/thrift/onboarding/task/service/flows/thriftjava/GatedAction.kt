package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

/**
 * The action field is required. tweetId and userId may be null when the action needs neither.
 */
@Serializable
data class GatedAction(
    val action: GatedActionType,
    val tweetId: Long? = null,
    val userId: Long? = null,
) {
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { GatedActionType.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
        )
    }
}
