/*
 * Describes a styled span by fromIndex, toIndex and stylingType, all optional. The internal
 * constructor keeps each one only when its seen bit is set: 0x1, 0x2 and 0x4 in that order. For
 * example, seen = 0x3 keeps both indexes and gives a null stylingType.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

/**
 * A styled range of a rich text; every element is optional and defaults to null.
 */
@Serializable
data class StylingRange(
    val fromIndex: Int? = null,
    val toIndex: Int? = null,
    val stylingType: StylingType? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, fromIndex: Int?, toIndex: Int?, stylingType: StylingType?) : this(
        if (seen and 0x1 != 0) fromIndex else null,
        if (seen and 0x2 != 0) toIndex else null,
        if (seen and 0x4 != 0) stylingType else null,
    )

    /**
     * The entries follow element order, Int, Int, then StylingType, and each is lazy, so its
     * serializer is fetched on first use.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { Int.serializer() },
            lazy { Int.serializer() },
            lazy { StylingType.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
