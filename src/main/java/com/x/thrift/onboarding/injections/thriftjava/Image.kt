package com.x.thrift.onboarding.injections.thriftjava

import onboarding.injection.serializers.ImageSerializer
import kotlinx.serialization.KSerializer
import app.serialization.requireElement
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * image and imageDisplayType must be present in input; imageAnimationType may be absent and then
 * stays null.
 */
@Serializable
data class Image(
	@Required val image: ImageVariant,
	@Required val imageDisplayType: ImageDisplayType,
	val imageAnimationType: ImageAnimationType? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, image: ImageVariant?, imageDisplayType: ImageDisplayType?, imageAnimationType: ImageAnimationType?) : this(
        requireElement(seen, 0x1, image, ImageSerializer.descriptor),
        requireElement(seen, 0x2, imageDisplayType, ImageSerializer.descriptor),
        if (seen and 0x4 != 0) imageAnimationType else null,
    )

    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        internal val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ImageVariant.serializer() },
            lazy { ImageDisplayType.serializer() },
            lazy { ImageAnimationType.serializer() },
        )
    }
}
