package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an image may have neither info nor placeholder.
 */
@Serializable
data class Image(
    @JvmField val imageInfo: ImageInfo? = null,
    @JvmField val placeholder: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, imageInfo: ImageInfo?, placeholder: String?) : this(
        if (seen and 0x1 != 0) imageInfo else null,
        if (seen and 0x2 != 0) placeholder else null,
    )
}
