package com.x.thrift.onboarding.task.service.thriftjava

import notification.BrowserNotificationPermission
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so callers pass only the values they have. The
 * property named BrowserNotificationPermission keeps the same name as its type.
 */
@Serializable
data class ClientContext(
    val userId: Long? = null,
    val guestId: Long? = null,
    val clientApplicationId: Long? = null,
    val deviceId: String? = null,
    val countryCode: String? = null,
    val languageCode: String? = null,
    val userAgent: String? = null,
    val guestToken: Long? = null,
    val adsDeviceId: String? = null,
    val guestIdMarketing: Long? = null,
    val guestIdAds: Long? = null,
    val isInternalOrTwoffice: Boolean? = null,
    val BrowserNotificationPermission: BrowserNotificationPermission? = null,
    val ipAddress: String? = null,
    val authenticatedUserId: Long? = null
)
