package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing text field decodes as an empty string.
 */
@Serializable
data class RichTextHashtag(
    val text: String = ""
) {
    /** For the serializer: [presentMask] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(presentMask: Int, text: String?) : this(
        if (presentMask and 0x1 != 0) text as String else "",
    )

}
