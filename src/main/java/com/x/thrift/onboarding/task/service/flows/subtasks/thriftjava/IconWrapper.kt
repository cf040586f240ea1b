package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.IconWrapperSerializer
import kotlinx.serialization.KSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * icon has no default, so input without it fails to decode.
 */
@Serializable
data class IconWrapper(
    @JvmField val icon: OcfIcon,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, icon: OcfIcon?) : this(
        requireElement(seen, 0x1, icon, IconWrapperSerializer.descriptor),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { OcfIcon.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
