package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * url has no default, so every navigate behavior must carry one.
 */
@Serializable
data class ButtonBehaviorNavigate(
    val url: Url
) {
    companion object
}
