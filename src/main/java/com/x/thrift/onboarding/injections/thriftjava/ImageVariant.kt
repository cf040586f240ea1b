package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Missing fields decode to an empty url and zero width and height, so zero can mean absent.
 */
@Serializable
data class ImageVariant(
	val url: String = "",
	val width: Int = 0,
	val height: Int = 0
) {

    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(url: String?, seen: Int, width: Int?, height: Int?) : this(
        if (seen and 0x1 != 0) url as String else "",
        if (seen and 0x2 != 0) width as Int else 0,
        if (seen and 0x4 != 0) height as Int else 0,
    )
}
