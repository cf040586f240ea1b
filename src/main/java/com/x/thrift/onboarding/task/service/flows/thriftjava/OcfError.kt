/*
 * Holds an optional integer code and message, both defaulting to null.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class OcfError(
    val code: Int? = null,
    val message: String? = null,
) {
    companion object
}
