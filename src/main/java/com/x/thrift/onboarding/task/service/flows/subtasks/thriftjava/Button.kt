/*
 * Models a serializable button as a navigation link, style, optional separator and icon, and
 * preferred size. The companion holds each property's serializer in declaration order, so the
 * kotlinx serializer can look them up by element index.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * separator and icon default to null and may be left out of the input; navigationLink, style and
 * preferredSize have no default and must be present.
 */
@Serializable
data class Button(
    val navigationLink: NavigationLink,
    val style: ButtonStyle,
    val separator: Separator? = null,
    val icon: IconWrapper? = null,
    val preferredSize: ButtonSize
) {
    /**
     * Each entry is lazy, so a nested serializer is resolved only when its index is first used;
     * index 0 is navigationLink and index 4 is preferredSize.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { NavigationLink.serializer() },
            lazy { ButtonStyle.serializer() },
            lazy { Separator.serializer() },
            lazy { IconWrapper.serializer() },
            lazy { ButtonSize.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
