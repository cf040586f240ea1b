/*
 * Holds one injection event as an immutable serializable value: a timestamp, user, guest and
 * client-app ids, locale and user-agent strings, and the injection's identifier and action. Every
 * field has a default: zero for timestampMs, empty strings for injectionIdentifier and
 * injectionAction, and null for the rest. This lets the internal constructor rebuild an instance
 * from any subset of read elements.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable

/**
 * Mask bit 1 shl i marks element i as read, so seen = 0x180 keeps injectionIdentifier and
 * injectionAction from input and gives every other field its default. A set bit paired with null
 * for a non-null field fails its cast.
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
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, timestampMs: Long?, userId: Long?, guestId: Long?, clientAppId: Long?, countryCode: String?, languageCode: String?, userAgent: String?, injectionIdentifier: String?, injectionAction: String?, clientAppName: String?, guestIdMarketing: Long?, guestIdAds: Long?) : this(
        if (seen and 0x1 != 0) timestampMs as Long else 0,
        if (seen and 0x2 != 0) userId else null,
        if (seen and 0x4 != 0) guestId else null,
        if (seen and 0x8 != 0) clientAppId else null,
        if (seen and 0x10 != 0) countryCode else null,
        if (seen and 0x20 != 0) languageCode else null,
        if (seen and 0x40 != 0) userAgent else null,
        if (seen and 0x80 != 0) injectionIdentifier as String else "",
        if (seen and 0x100 != 0) injectionAction as String else "",
        if (seen and 0x200 != 0) clientAppName else null,
        if (seen and 0x400 != 0) guestIdMarketing else null,
        if (seen and 0x800 != 0) guestIdAds else null,
    )

    public companion object
}
