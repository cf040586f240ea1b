package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.FetchTemporaryPasswordInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * No defaults here, so link and password must always be supplied.
 */
@Serializable
public data class FetchTemporaryPasswordInput(
  public val link: InputLinkType,
  public val password: HiddenInputField
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: InputLinkType?, password: HiddenInputField?) : this(
        requireElement(seen, 0x1, link, FetchTemporaryPasswordInputSerializer.descriptor),
        requireElement(seen, 0x2, password, FetchTemporaryPasswordInputSerializer.descriptor),
    )

  public companion object 
}
