package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * endpoint defaults to "", so Callback() with no arguments is valid.
 */
@Serializable
data class Callback(
    val endpoint: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(seen: Int, endpoint: String?) : this(
        if (seen and 0x1 != 0) endpoint as String else "",
    )

    companion object
}
