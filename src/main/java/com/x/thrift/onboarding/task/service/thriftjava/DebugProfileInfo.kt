package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * All three fields default to an empty string, so none of them is ever null.
 */
@Serializable
data class DebugProfileInfo(
    val identifier: String = "",
    val name: String = "",
    val description: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(identifier: String?, seen: Int, name: String?, description: String?) : this(
        if (seen and 0x1 != 0) identifier as String else "",
        if (seen and 0x2 != 0) name as String else "",
        if (seen and 0x4 != 0) description as String else "",
    )
}
