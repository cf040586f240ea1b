package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Missing fields decode as 0L and an empty url.
 */
@Serializable
data class RichTextList(
    val id: Long = 0L,
    val url: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, id: Long?, url: String?) : this(
        if (seen and 0x1 != 0) id as Long else 0L,
        if (seen and 0x2 != 0) url as String else "",
    )
}
