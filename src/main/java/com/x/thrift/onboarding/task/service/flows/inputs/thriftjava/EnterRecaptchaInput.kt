package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.EnterRecaptchaInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * recaptchaResponse defaults to null, so an instance can exist without a response.
 */
@Serializable
data class EnterRecaptchaInput(
  val link: InputLinkType,

  val recaptchaResponse: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: InputLinkType?, recaptchaResponse: String?) : this(
        requireElement(seen, 0x1, link, EnterRecaptchaInputSerializer.descriptor),
        if (seen and 0x2 != 0) recaptchaResponse else null,
    )

    companion object {}
}
