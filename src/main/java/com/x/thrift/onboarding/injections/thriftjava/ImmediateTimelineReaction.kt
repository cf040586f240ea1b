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
    /** For the serializer: [presentMask] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(presentMask: Int, key: String?, immediateReactions: List<*>?) : this(
        if (presentMask and 0x1 != 0) key as String else "",
        if (presentMask and 0x2 != 0) immediateReactions as List<ImmediateReaction>? else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { String.serializer() },
            lazy { ListSerializer(ImmediateReaction.serializer()) },
        )
    }
}
