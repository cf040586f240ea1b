package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * All three fields are nullable and default to null, so Badge() is valid.
 */
@Serializable
data class Badge(
    val text: String? = null,
    val textColor: RosettaColor? = null,
    val backgroundColor: RosettaColor? = null
) {
    companion object
}
