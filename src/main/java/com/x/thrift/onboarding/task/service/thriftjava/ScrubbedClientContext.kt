package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so any subset of them may be set.
 */
@Serializable
data class ScrubbedClientContext(
    val clientApplicationId: Long? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val hasKnownDeviceToken: Boolean? = null,
    val userId: Long? = null,
    val guestId: Long? = null,
) {

    companion object
}
