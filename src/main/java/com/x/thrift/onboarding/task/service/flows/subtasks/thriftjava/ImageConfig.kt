package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.ImageConfigSerializer
import kotlinx.serialization.KSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * image and imageType are both required and have no defaults.
 */
@Serializable
data class ImageConfig(
    @JvmField val image: Image,
    @JvmField val imageType: ImageType,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, image: Image?, imageType: ImageType?) : this(
        requireElement(seen, 0x1, image, ImageConfigSerializer.descriptor),
        requireElement(seen, 0x2, imageType, ImageConfigSerializer.descriptor),
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { Image.serializer() },
            lazy { ImageType.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
