package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * `link` has no default, so input that omits it fails to decode.
 */
@Serializable
data class SelectBannerInput(
    val link: InputLinkType
) {
    companion object
}
