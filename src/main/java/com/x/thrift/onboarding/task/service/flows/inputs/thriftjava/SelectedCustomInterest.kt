package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.Serializable

/**
 * `customInterest` defaults to empty, and both tokens default to null, so any subset of fields may
 * be sent.
 */
@Serializable
data class SelectedCustomInterest(
    val customInterest: String = "",
    val tttToken: String? = null,
    val uttToken: String? = null
) {
    companion object
}
