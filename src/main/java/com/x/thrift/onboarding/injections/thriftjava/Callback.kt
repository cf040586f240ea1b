package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * endpoint defaults to "", so Callback() with no arguments is valid.
 */
@Serializable
data class Callback(
    val endpoint: String = ""
) {
    companion object
}
