/*
 * Holds five optional flow inputs, each defaulting to null, for kotlinx serialization; the empty
 * companion object gives the class a Companion.
 */
package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

@Serializable
data class InputFlowData(
    val countryCode: String? = null,
    val flowContext: FlowContext? = null,
    val targetUserId: Long? = null,
    val requestedVariant: String? = null,
    val userIdentifier: String? = null,
) {
    companion object
}
