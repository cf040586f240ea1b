package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import kotlinx.serialization.Serializable

/**
 * Only grantedLink and deniedLink are required; every other field may be null or left out.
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
    /**
     * Replaces the data-class toString and prints every field, nulls included. The header value is
     * labelled header_, so text matched against this output must use that key.
     */
    override fun toString(): String =
        "LocationPermissionPrompt(header_=$header, detailText=$detailText, grantedLink=$grantedLink, " +
            "deniedLink=$deniedLink, previouslyGrantedLink=$previouslyGrantedLink, " +
            "previouslyDeniedLink=$previouslyDeniedLink, previouslyDeniedRepromptBehavior=" +
            "$previouslyDeniedRepromptBehavior, style=$style)"
}
