/*
 * Describes a media-upload subtask as the NavigationLink to follow next and an optional list of
 * UploadMediaSource entries. The internal constructor passes nextLink, bit 0x1 and
 * UploadMediaSubtaskSerializer's descriptor to requireElement. Sources is kept only when bit 0x2
 * is set, with the List<*> it receives cast unchecked to List<UploadMediaSource>?.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.UploadMediaSubtaskSerializer
import app.serialization.requireElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * A subtask that uploads media: nextLink is required, sources default to null.
 */
@Serializable
data class UploadMediaSubtask(
    val nextLink: NavigationLink,
    val sources: List<UploadMediaSource>? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, nextLink: NavigationLink?, sources: List<*>?) : this(
        requireElement(seen, 0x1, nextLink, UploadMediaSubtaskSerializer.descriptor),
        if (seen and 0x2 != 0) sources as List<UploadMediaSource>? else null,
    )

    /**
     * Index 0 is the NavigationLink serializer and index 1 a ListSerializer of UploadMediaSource,
     * matching bits 0x1 and 0x2. The whole array is cast unchecked to KSerializer<Any> entries.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { NavigationLink.serializer() },
            lazy { ListSerializer(UploadMediaSource.serializer()) },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
