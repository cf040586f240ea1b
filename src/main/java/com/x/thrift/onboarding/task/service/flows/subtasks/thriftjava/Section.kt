package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

/**
 * Both the item ID list and the title may be null when omitted.
 */
@Serializable
data class Section(
    val itemIds: List<String>? = null,
    val title: RichText? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, title: RichText?, itemIds: List<*>?) : this(
        if (seen and 0x1 != 0) itemIds as List<String>? else null,
        if (seen and 0x2 != 0) title else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { ListSerializer(String.serializer()) },
            lazy { RichText.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
