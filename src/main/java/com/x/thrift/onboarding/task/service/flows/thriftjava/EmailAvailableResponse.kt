package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * taken and valid are nullable, so a missing flag stays distinct from false.
 */
@Serializable
data class EmailAvailableResponse(
    val msg: String? = null,
    val taken: Boolean? = null,
    val valid: Boolean? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, taken: Boolean?, valid: Boolean?, msg: String?) : this(
        if (seen and 0x1 != 0) msg else null,
        if (seen and 0x2 != 0) taken else null,
        if (seen and 0x4 != 0) valid else null,
    )
}
