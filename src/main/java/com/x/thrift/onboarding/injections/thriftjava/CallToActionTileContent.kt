package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * text defaults to "", so CallToActionTileContent() with no arguments is valid.
 */
@Serializable
data class CallToActionTileContent(
    val text: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, text: String?) : this(
        if (seen and 0x1 != 0) text as String else "",
    )

    companion object
}
