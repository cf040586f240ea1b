package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * id falls back to an empty string, and context is null when it is not supplied.
 */
@Serializable
data class TimelineWithContext(
    public val id: String = "",
    public val context: String? = null,
) {
    companion object
}
