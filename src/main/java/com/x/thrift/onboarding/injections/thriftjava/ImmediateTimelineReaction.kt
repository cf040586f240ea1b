package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to an empty string, and missing reactions stay null, not an empty list.
 */
@Serializable
data class ImmediateTimelineReaction(
	val key: String = "",
	val immediateReactions: List<ImmediateReaction>? = null
) {
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { ListSerializer(ImmediateReaction.serializer()) },
        )
    }
}
