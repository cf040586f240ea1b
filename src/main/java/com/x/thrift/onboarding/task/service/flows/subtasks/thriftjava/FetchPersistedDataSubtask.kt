package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.FetchPersistedDataSubtaskSerializer
import kotlinx.serialization.KSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * nextLink and failLink have no default, so input lacking either fails to decode.
 */
@Serializable
data class FetchPersistedDataSubtask(
    @JvmField val dataType: PersistedDataType? = null,
    @JvmField val nextLink: NavigationLink,
    @JvmField val failLink: NavigationLink,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, dataType: PersistedDataType?, nextLink: NavigationLink?, failLink: NavigationLink?) : this(
        if (seen and 0x1 != 0) dataType else null,
        requireElement(seen, 0x2, nextLink, FetchPersistedDataSubtaskSerializer.descriptor),
        requireElement(seen, 0x4, failLink, FetchPersistedDataSubtaskSerializer.descriptor),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { PersistedDataType.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
