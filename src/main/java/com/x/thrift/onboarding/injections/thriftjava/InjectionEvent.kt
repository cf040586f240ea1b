package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an event with no arguments gets timestamp zero and empty
 * identifier and action strings.
 */
@Serializable
public data class InjectionEvent(
    val timestampMs: Long = 0,
    val userId: Long? = null,
    val guestId: Long? = null,
    val clientAppId: Long? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val userAgent: String? = null,
    val injectionIdentifier: String = "",
    val injectionAction: String = "",
    val clientAppName: String? = null,
    val guestIdMarketing: Long? = null,
    val guestIdAds: Long? = null,
) {
    /**
     * Left empty as a target for companion extensions.
     */
    public companion object
}
