/*
 * Holds one entity of the subtask model as five optional fields, each nullable and null by
 * default. kotlinx.serialization builds it through a bitmask constructor where element i maps to
 * bit 1 shl i. For example, seen = 0x5 keeps fromIndex and navigationLink and drops the other
 * three, even if values were passed.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

@Serializable
data class Entity(
    @JvmField val fromIndex: Int? = null,
    @JvmField val toIndex: Int? = null,
    @JvmField val navigationLink: NavigationLink? = null,
    @JvmField val subtaskDataReference: SubtaskDataReference? = null,
    @JvmField val style: EntityStyle? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, fromIndex: Int?, toIndex: Int?, navigationLink: NavigationLink?, subtaskDataReference: SubtaskDataReference?, style: EntityStyle?) : this(
        if (seen and 0x1 != 0) fromIndex else null,
        if (seen and 0x2 != 0) toIndex else null,
        if (seen and 0x4 != 0) navigationLink else null,
        if (seen and 0x8 != 0) subtaskDataReference else null,
        if (seen and 0x10 != 0) style else null,
    )

    /**
     * childSerializers lists one serializer per element, in the same order as the seen bits, so
     * index 2 (NavigationLink) pairs with bit 0x4. Each entry is lazy, so a nested serializer is
     * built only on first access.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { Int.serializer() },
            lazy { Int.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { SubtaskDataReference.serializer() },
            lazy { EntityStyle.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
