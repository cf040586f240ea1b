package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import onboarding.serializers.SecurityKeyInputSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Only `link` is required when decoding; `challengeResponse` may be absent and then stays null.
 */
@Serializable
data class SecurityKeyInput(
    val link: InputLinkType,
    val challengeResponse: String? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, link: InputLinkType?, challengeResponse: String?) : this(
        requireElement(seen, 0x1, link, SecurityKeyInputSerializer.descriptor),
        if (seen and 0x2 != 0) challengeResponse else null,
    )

    companion object
}
