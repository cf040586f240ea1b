/*
 * Carries nullable identity, device, locale and network fields: user, guest and device ids,
 * country and language codes, user agent, guest token, ad and marketing guest ids, the
 * isInternalOrTwoffice flag, a BrowserNotificationPermission value, IP address and authenticated
 * user id. kotlinx.serialization builds it through the bitmask constructor, which keeps the n-th
 * listed argument only when bit n of seen is set.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import browser.notification.BrowserNotificationPermission
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so an empty object is valid, and data-class
 * equality compares all fifteen values. Example: seen = 0x4001 keeps only userId (bit 0x1) and
 * authenticatedUserId (bit 0x4000), and every other argument becomes null even if it was passed
 * non-null.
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
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, userId: Long?, guestId: Long?, clientApplicationId: Long?, deviceId: String?, countryCode: String?, languageCode: String?, userAgent: String?, guestToken: Long?, adsDeviceId: String?, guestIdMarketing: Long?, guestIdAds: Long?, isInternalOrTwoffice: Boolean?, BrowserNotificationPermission: BrowserNotificationPermission?, ipAddress: String?, authenticatedUserId: Long?) : this(
        if (seen and 0x1 != 0) userId else null,
        if (seen and 0x2 != 0) guestId else null,
        if (seen and 0x4 != 0) clientApplicationId else null,
        if (seen and 0x8 != 0) deviceId else null,
        if (seen and 0x10 != 0) countryCode else null,
        if (seen and 0x20 != 0) languageCode else null,
        if (seen and 0x40 != 0) userAgent else null,
        if (seen and 0x80 != 0) guestToken else null,
        if (seen and 0x100 != 0) adsDeviceId else null,
        if (seen and 0x200 != 0) guestIdMarketing else null,
        if (seen and 0x400 != 0) guestIdAds else null,
        if (seen and 0x800 != 0) isInternalOrTwoffice else null,
        if (seen and 0x1000 != 0) BrowserNotificationPermission else null,
        if (seen and 0x2000 != 0) ipAddress else null,
        if (seen and 0x4000 != 0) authenticatedUserId else null,
    )
}
