package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * A missing id decodes as 0L.
 */
@Serializable
data class RichTextUser(
    val id: Long = 0L
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, id: Long?) : this(
        if (seen and 0x1 != 0) id as Long else 0L,
    )
}
