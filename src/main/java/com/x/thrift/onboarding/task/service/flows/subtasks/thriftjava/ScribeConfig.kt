package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Each of the five fields is optional and defaults to null.
 */
@Serializable
data class ScribeConfig(
    val page: String? = null,
    val section: String? = null,
    val component: String? = null,
    val element: String? = null,
    val action: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, page: String?, section: String?, component: String?, element: String?, action: String?) : this(
        if (seen and 0x1 != 0) page else null,
        if (seen and 0x2 != 0) section else null,
        if (seen and 0x4 != 0) component else null,
        if (seen and 0x8 != 0) element else null,
        if (seen and 0x10 != 0) action else null,
    )
}
