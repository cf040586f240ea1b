package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Unlike its sibling inputs, link here is a plain String defaulting to empty.
 */
@Serializable
data class UploadMediaInput(val link: String = "") {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: String?) : this(
        if (seen and 0x1 != 0) link as String else "",
    )
}
