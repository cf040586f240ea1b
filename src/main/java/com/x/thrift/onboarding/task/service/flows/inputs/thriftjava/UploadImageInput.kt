package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.UploadImageInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * mediaId stays null when absent, so callers must handle a missing upload.
 */
@Serializable
data class UploadImageInput(val link: InputLinkType, val mediaId: Long? = null) {
    /** For the serializer: [validFieldSet] marks the elements read; a missing optional one takes its default. */
    internal constructor(validFieldSet: Int, link: InputLinkType?, mediaId: Long?) : this(
        requireElement(validFieldSet, 0x1, link, UploadImageInputSerializer.descriptor),
        if (validFieldSet and 0x2 != 0) mediaId else null,
    )
}
