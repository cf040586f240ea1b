package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.EnterEmailInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * email defaults to null, so only link must be supplied.
 */
@Serializable
data class EnterEmailInput(
  val link: InputLinkType,

  val email: HiddenInputField? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: InputLinkType?, email: HiddenInputField?) : this(
        requireElement(seen, 0x1, link, EnterEmailInputSerializer.descriptor),
        if (seen and 0x2 != 0) email else null,
    )

    companion object {}
}
