/*
 * Describes a location-permission prompt with an optional header and detail text, required granted
 * and denied links, optional links for earlier answers, a reprompt behavior and a style. The
 * serializer builds it through the internal constructor, where bit 1 shl i of seen marks element i
 * as read, from header at 0x1 to style at 0x80. An unread optional element becomes null, and
 * grantedLink and deniedLink go through requireElement with the serializer's descriptor.
 * childSerializers supplies the serializer for each element by the same index. For example, seen =
 * 0x0C keeps only the two required links, and all six optional fields are null.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.LocationPermissionPromptSerializer
import kotlinx.serialization.KSerializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * grantedLink and deniedLink are the only properties without defaults, so every prompt built in
 * code carries both.
 */
@Serializable
data class LocationPermissionPrompt(
    val header: Header? = null,
    val detailText: RichText? = null,
    val grantedLink: NavigationLink,
    val deniedLink: NavigationLink,
    val previouslyGrantedLink: NavigationLink? = null,
    val previouslyDeniedLink: NavigationLink? = null,
    val previouslyDeniedRepromptBehavior: LocationPermissionRepromptBehavior? = null,
    val style: LocationPermissionStyle? = null
) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, header: Header?, detailText: RichText?, grantedLink: NavigationLink?, deniedLink: NavigationLink?, previouslyGrantedLink: NavigationLink?, previouslyDeniedLink: NavigationLink?, previouslyDeniedRepromptBehavior: LocationPermissionRepromptBehavior?, style: LocationPermissionStyle?) : this(
        if (seen and 0x1 != 0) header else null,
        if (seen and 0x2 != 0) detailText else null,
        requireElement(seen, 0x4, grantedLink, LocationPermissionPromptSerializer.descriptor),
        requireElement(seen, 0x8, deniedLink, LocationPermissionPromptSerializer.descriptor),
        if (seen and 0x10 != 0) previouslyGrantedLink else null,
        if (seen and 0x20 != 0) previouslyDeniedLink else null,
        if (seen and 0x40 != 0) previouslyDeniedRepromptBehavior else null,
        if (seen and 0x80 != 0) style else null,
    )

    /**
     * Replaces the data-class text and labels the header as header_, so anything that matches this
     * output must use that label; the other fields appear under their property names, in
     * declaration order.
     */
    override fun toString(): String =
        "LocationPermissionPrompt(header_=$header, detailText=$detailText, grantedLink=$grantedLink, " +
            "deniedLink=$deniedLink, previouslyGrantedLink=$previouslyGrantedLink, " +
            "previouslyDeniedLink=$previouslyDeniedLink, previouslyDeniedRepromptBehavior=" +
            "$previouslyDeniedRepromptBehavior, style=$style)"

    /**
     * The array order must match the property order and the seen bits: indexes 2 to 5 are the four
     * NavigationLink fields, and index 6 is the reprompt behavior. Each lazy builds its serializer
     * only on first access.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { Header.serializer() },
            lazy { RichText.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { LocationPermissionRepromptBehavior.serializer() },
            lazy { LocationPermissionStyle.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
