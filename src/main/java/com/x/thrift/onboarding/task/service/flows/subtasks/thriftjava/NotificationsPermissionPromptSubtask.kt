/*
 * Models a notifications-permission prompt step and rebuilds it from the element bits its
 * serializer reports. The serializer passes a mask where bit 0x1 shl i marks element i as read.
 * Optional elements whose bit is clear become null, while grantedLink and deniedLink, at bits 0x8
 * and 0x10, go through requireElement with the serializer's descriptor. The companion's
 * childSerializers lists the element serializers in that same index order, so the bits, the
 * constructor parameters and the array must stay aligned.
 */
package com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava

import onboarding.subtask.serializers.NotificationsPermissionPromptSubtaskSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import app.serialization.requireElement
import kotlinx.serialization.Serializable

/**
 * Only grantedLink and deniedLink lack defaults. Example: a mask of 0x18 means just those two
 * links were read, so subtaskId, header_, detailText, both previously* links,
 * previouslyDeniedRepromptBehavior and style all come out null.
 */
@Serializable
data class NotificationsPermissionPromptSubtask(val subtaskId: String? = null,
    val header_: Header? = null, val detailText: RichText? = null,
    val grantedLink: NavigationLink, val deniedLink: NavigationLink, val
        previouslyGrantedLink: NavigationLink? = null, val previouslyDeniedLink:
        NavigationLink? = null, val previouslyDeniedRepromptBehavior:
        PermissionRepromptBehavior? = null, val style: PermissionPromptStyle? = null) {
    /** For the serializer: [seen] marks the elements read; a missing optional one takes its default. */
    internal constructor(seen: Int, subtaskId: String?, header_: Header?, detailText: RichText?, grantedLink: NavigationLink?, deniedLink: NavigationLink?, previouslyGrantedLink: NavigationLink?, previouslyDeniedLink: NavigationLink?, previouslyDeniedRepromptBehavior: PermissionRepromptBehavior?, style: PermissionPromptStyle?) : this(
        if (seen and 0x1 != 0) subtaskId else null,
        if (seen and 0x2 != 0) header_ else null,
        if (seen and 0x4 != 0) detailText else null,
        requireElement(seen, 0x8, grantedLink, NotificationsPermissionPromptSubtaskSerializer.descriptor),
        requireElement(seen, 0x10, deniedLink, NotificationsPermissionPromptSubtaskSerializer.descriptor),
        if (seen and 0x20 != 0) previouslyGrantedLink else null,
        if (seen and 0x40 != 0) previouslyDeniedLink else null,
        if (seen and 0x80 != 0) previouslyDeniedRepromptBehavior else null,
        if (seen and 0x100 != 0) style else null,
    )
    /**
     * Indices 3 to 6 each hold their own lazy NavigationLink serializer, one per link element, and
     * each is built only on first access.
     */
    companion object {
        /** The element serializers of this class by element index, for its serializer. */
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf<Lazy<KSerializer<*>>>(
            lazy { String.serializer() },
            lazy { Header.serializer() },
            lazy { RichText.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { NavigationLink.serializer() },
            lazy { PermissionRepromptBehavior.serializer() },
            lazy { PermissionPromptStyle.serializer() },
        ) as Array<Lazy<KSerializer<Any>>>
    }
}
