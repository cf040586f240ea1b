package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * id falls back to an empty string, and context is null when it is not supplied.
 */
@Serializable
data class TimelineWithContext(
    public val id: String = "",
    public val context: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, id: String?, context: String?) : this(
        if (seen and 0x1 != 0) id as String else "",
        if (seen and 0x2 != 0) context else null,
    )

    companion object
}
