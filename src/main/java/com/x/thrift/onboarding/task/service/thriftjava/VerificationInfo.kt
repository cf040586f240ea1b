package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * verifiedByLink stays null when absent, which keeps an unset value apart from false.
 */
@Serializable
data class VerificationInfo(
        val pinCode : String = "",
        val sentTimeMs : Long = 0,
        val identifierHash : String = "",
        val verifiedByLink: Boolean? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, pinCode: String?, sentTimeMs: Long?, identifierHash: String?, verifiedByLink: Boolean?) : this(
        if (seen and 0x1 != 0) pinCode as String else "",
        if (seen and 0x2 != 0) sentTimeMs as Long else 0,
        if (seen and 0x4 != 0) identifierHash as String else "",
        if (seen and 0x8 != 0) verifiedByLink else null,
    )
}
