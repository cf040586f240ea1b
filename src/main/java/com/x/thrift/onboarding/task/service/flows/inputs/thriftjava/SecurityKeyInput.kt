package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only `link` is required when decoding; `challengeResponse` may be absent and then stays null.
 */
@Serializable
data class SecurityKeyInput(
    val link: InputLinkType,
    val challengeResponse: String? = null
) {
    companion object
}
