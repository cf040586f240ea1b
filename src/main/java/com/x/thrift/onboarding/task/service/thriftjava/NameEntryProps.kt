package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an instance can be built with no arguments.
 */
@Serializable
data class NameEntryProps(
    val username: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val hint: String? = null,
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, username: String?, title: String?, subtitle: String?, hint: String?) : this(
        if (seen and 0x1 != 0) username else null,
        if (seen and 0x2 != 0) title else null,
        if (seen and 0x4 != 0) subtitle else null,
        if (seen and 0x8 != 0) hint else null,
    )


    companion object
}
