package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.EnterPhoneInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * phoneNumber may be null; link is the only required field.
 */
@Serializable
data class EnterPhoneInput(
  val link: InputLinkType,

  val phoneNumber: HiddenInputField? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: InputLinkType?, phoneNumber: HiddenInputField?) : this(
        requireElement(seen, 0x1, link, EnterPhoneInputSerializer.descriptor),
        if (seen and 0x2 != 0) phoneNumber else null,
    )

    companion object {}
}
