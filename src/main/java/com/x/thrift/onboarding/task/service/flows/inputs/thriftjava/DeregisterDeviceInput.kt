package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an instance can be built with no arguments and the token is then
 * the empty string.
 */
@Serializable
data class DeregisterDeviceInput(
  val deviceRegistrationToken: String = ""
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, deviceRegistrationToken: String?) : this(
        if (seen and 0x1 != 0) deviceRegistrationToken as String else "",
    )

    companion object {}
}
