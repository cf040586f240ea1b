package com.x.thrift.onboarding.task.service.flows.thriftjava

import onboarding.flows.serializers.GatedActionSerializer
import app.serialization.requireElement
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
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, action: GatedActionType?, tweetId: Long?, userId: Long?) : this(
        requireElement(seen, 0x1, action, GatedActionSerializer.descriptor),
        if (seen and 0x2 != 0) tweetId else null,
        if (seen and 0x4 != 0) userId else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { GatedActionType.serializer() },
            lazy { Long.serializer() },
            lazy { Long.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
