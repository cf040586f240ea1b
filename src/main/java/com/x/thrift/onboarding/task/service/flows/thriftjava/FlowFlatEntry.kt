package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so FlowFlatEntry() with no arguments is valid. A
 * payload missing any key still decodes, with that field left null.
 */
@Serializable
data class FlowFlatEntry(
    val userId: Long? = null,
    val guestId: Long? = null,
    val timestamp: Long? = null,
    val serverFlowToken: String? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val hasKnownDeviceToken: Boolean? = null,
    val clientAppId: Long? = null,
    val flowName: String? = null,
    val taskConfigs: List<TaskConfig>? = null,
    val taskIndex: Int? = null,
    val taskCount: Int? = null,
    val flowStatus: FlowStatus? = null,
    val flowSignature: String? = null,
    val flowConfigName: String? = null,
    val flowStartLocation: String? = null,
    val flowStartProfileId: Long? = null,
    val flowStartTweetId: Long? = null,
    val flowStartSearchQuery: String? = null,
    val flowStartEventId: Long? = null,
) {
    /**
     * The empty companion gives a target for extension functions called as FlowFlatEntry.foo().
     */
    companion object
}
