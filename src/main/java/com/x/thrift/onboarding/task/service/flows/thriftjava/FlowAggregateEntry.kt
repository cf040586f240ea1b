package com.x.thrift.onboarding.task.service.flows.thriftjava

import kotlinx.serialization.Serializable

/**
 * All twelve fields default to null, so an entry may carry any subset. Data class equality still
 * compares every field, including the null ones.
 */
@Serializable
data class FlowAggregateEntry(
    val dateString: String? = null,
    val flowName: String? = null,
    val flowSignature: String? = null,
    val clientAppId: Long? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val taskIndex: Int? = null,
    val flowStatus: FlowStatus? = null,
    val hasKnownDeviceToken: Boolean? = null,
    val totalCount: Long? = null,
    val uniqueUserCount: Long? = null,
    val uniqueGuestCount: Long? = null
)
