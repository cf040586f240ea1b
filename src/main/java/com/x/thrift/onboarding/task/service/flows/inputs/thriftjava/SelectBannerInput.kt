package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.SelectBannerInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * `link` has no default, so input that omits it fails to decode.
 */
@Serializable
data class SelectBannerInput(
    val link: InputLinkType
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(link: InputLinkType?, seen: Int) : this(
        requireElement(seen, 0x1, link, SelectBannerInputSerializer.descriptor),
    )

    companion object
}
